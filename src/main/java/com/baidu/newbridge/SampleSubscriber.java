/*
 * Item side of the sampling pair: it stores each received item in the shared reference and emits
 * nothing on its own. On a terminal event it flushes through the sampler-side subscriber, ends the
 * safe subscriber, and then unsubscribes the sampler side.
 */
package com.baidu.newbridge;

import java.util.concurrent.atomic.AtomicReference;

public class SampleSubscriber extends Subscriber {
   public final AtomicReference valueRef;
   public final SafeSubscriber2 safeSubscriber;
   public final Subscriber subscriber;

   public SampleSubscriber(OperatorSampleWithObservable operator, AtomicReference valueRef, SafeSubscriber2 safeSubscriber, Subscriber subscriber) {
      this.valueRef = valueRef;
      this.safeSubscriber = safeSubscriber;
      this.subscriber = subscriber;
   }

   @Override
   public void onCompleted() {
      // A tick on the sampler side emits any still-pending item, so a last item 5 that was never
      // sampled is delivered before onCompleted.
      this.subscriber.onNext((Object)null);
      this.safeSubscriber.onCompleted();
      // Stops the sampler side, so no further ticks can emit after the terminal event.
      this.subscriber.unsubscribe();
   }

   @Override
   public void onError(Throwable e) {
      this.safeSubscriber.onError(e);
      this.subscriber.unsubscribe();
   }

   @Override
   public void onNext(Object o) {
      // Overwrites any earlier item that was never sampled; only the latest survives until the
      // next tick.
      this.valueRef.set(o);
   }
}
