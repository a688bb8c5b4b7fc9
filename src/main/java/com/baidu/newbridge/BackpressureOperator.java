/*
 * Wraps each downstream subscriber in a pass-through ChildSubscriber that forwards items, errors
 * and completion unchanged. Each request from downstream goes through BackpressureProducer: the
 * stored producer action sees the count first, then the ChildSubscriber requests it upstream. The
 * ChildSubscriber starts with a request of zero, so upstream waits for the first downstream
 * request.
 */
package com.baidu.newbridge;

public class BackpressureOperator<T>
        implements rx.Observable.Operator<T, T> {

    public ValueAction<? super Long> producer;

    public BackpressureOperator(ValueAction<? super Long> producer) {
        this.producer = producer;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        final ChildSubscriber<T> parent = new ChildSubscriber<>(child);
        // The producer is set on the child before the wrapper is returned, so every request the
        // child makes goes through BackpressureProducer.
        child.setProducer(new BackpressureProducer(this, parent));
        // Linking the wrapper to the child means unsubscribing the child also unsubscribes the
        // wrapper.
        child.add(parent);
        return parent;
    }

    public static final class ChildSubscriber<T> extends Subscriber<T> {
        public Subscriber<? super T> downstream;

        public static void forwardRequest(ChildSubscriber child, long n) {
            child.requestMore(n);
        }

        public ChildSubscriber(Subscriber<? super T> actual) {
            this.downstream = actual;
            this.request(0L);
        }

        public final void requestMore(long n) {
            this.request(n);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onCompleted() {
            this.downstream.onCompleted();
        }
    }
}
