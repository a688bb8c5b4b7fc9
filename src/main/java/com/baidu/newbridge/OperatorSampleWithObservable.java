/*
 * Sampling operator in which call wires two subscribers around one shared AtomicReference. The
 * returned SampleSubscriber records only the newest item it receives. Each item from sampler then
 * drives a SamplerSubscriber, which takes that pending item and emits it through a SafeSubscriber2
 * wrapping the child.
 */
package com.baidu.newbridge;

import java.util.concurrent.atomic.AtomicReference;

public final class OperatorSampleWithObservable<T, U> implements rx.c.b<T, T> {

    // Marks that no value has arrived since the last sample was emitted.
    public static final Object NONE_SENTINEL = new Object();

    public rx.c<U> sampler;

    public OperatorSampleWithObservable(rx.c<U> sampler) {
       this.sampler = sampler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> s) {
        SafeSubscriber2<T> safe = new SafeSubscriber2<T>(s);
        // The slot starts at NONE_SENTINEL, so a sampler tick before any item has been recorded
        // emits nothing.
        final AtomicReference<Object> value = new AtomicReference<Object>(NONE_SENTINEL);
        final AtomicReference<Unsubscribable> subscriptionRef = new AtomicReference<Unsubscribable>();

        SamplerSubscriber reset = new SamplerSubscriber(this, value, safe, subscriptionRef);
        SampleSubscriber parent = new SampleSubscriber(this, value, safe, reset);

        // Lets the sampler side reach the recording subscriber, so its terminal events can
        // unsubscribe it.
        subscriptionRef.lazySet(parent);
        s.add(parent);
        s.add(reset);
        // Both subscribers are added to the child before sampler is subscribed, so unsubscribing
        // the child also tears down both sides.
        sampler.unsafeSubscribe(reset);
        return parent;
    }
}
