/*
 * Sampler side of the sampling pair: every item it receives, whatever its value, counts as a tick.
 * Each tick takes the pending item out of the shared reference and passes it to the safe
 * subscriber. On a terminal event it ends the safe subscriber and then unsubscribes the item-side
 * subscriber held in subscriptionRef. On completion it first flushes the pending item.
 */
package com.baidu.newbridge;

import java.util.concurrent.atomic.AtomicReference;

public class SamplerSubscriber extends Subscriber {
   public final AtomicReference valueRef;
   public final SafeSubscriber2 safeSubscriber;
   public final AtomicReference subscriptionRef;

   public SamplerSubscriber(OperatorSampleWithObservable operator, AtomicReference valueRef, SafeSubscriber2 safeSubscriber, AtomicReference subscriptionRef) {
      this.valueRef = valueRef;
      this.safeSubscriber = safeSubscriber;
      this.subscriptionRef = subscriptionRef;
   }

   @Override
   public void onCompleted() {
      // Flushes the last pending item so it is not lost when the sampler completes.
      this.onNext((Object)null);
      this.safeSubscriber.onCompleted();
      ((Unsubscribable)this.subscriptionRef.get()).unsubscribe();
   }

   @Override
   public void onError(Throwable e) {
      this.safeSubscriber.onError(e);
      ((Unsubscribable)this.subscriptionRef.get()).unsubscribe();
   }

   @Override
   public void onNext(Object o) {
      // getAndSet takes and resets the slot in one atomic step, so a stored item is emitted at
      // most once; if two ticks arrive with no new item between them, the second finds
      // NONE_SENTINEL and emits nothing.
      Object latest = this.valueRef.getAndSet(OperatorSampleWithObservable.NONE_SENTINEL);
      if (latest != OperatorSampleWithObservable.NONE_SENTINEL) {
         this.safeSubscriber.onNext(latest);
      }

   }
}
