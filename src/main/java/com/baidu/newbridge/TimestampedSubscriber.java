/*
 * Pairs each received item with the value of operator.scheduler.b() in a Timestamped and forwards
 * it. Completion and errors pass through unchanged to the downstream subscriber.
 */
package com.baidu.newbridge;

public class TimestampedSubscriber extends Subscriber {
   public final TimestampOperator2 operator;
   public final Subscriber downstream;

   public TimestampedSubscriber(TimestampOperator2 operator, Subscriber parent, Subscriber downstream) {
      // Builds on the parent subscriber passed to the superclass constructor.
      super(parent);
      this.operator = operator;
      this.downstream = downstream;
   }

   @Override
   public void onCompleted() {
      this.downstream.onCompleted();
   }

   @Override
   public void onError(Throwable e) {
      this.downstream.onError(e);
   }

   @Override
   public void onNext(Object o) {
      // Reads scheduler.b() again for each item, so each item gets its own value.
      this.downstream.onNext(new Timestamped(this.operator.scheduler.b(), o));
   }
}
