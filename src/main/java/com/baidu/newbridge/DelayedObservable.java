/*
 * Subscribes to the source at once but passes its values on only after a delay; values that arrive
 * earlier are dropped. call takes a worker from the scheduler and wraps the subscriber in a
 * GatedSubscriber that holds the worker. It adds the gate to the subscriber, schedules the gate to
 * open after the delay, and then subscribes the gate to the source. Completion and errors go
 * through at any time and then unsubscribe the gate.
 */
package com.baidu.newbridge;

import java.util.concurrent.TimeUnit;

public final class DelayedObservable<T> implements rx.c.a_2<T> {
    public rx.c<T> source;
    public rx.d scheduler;
    public long delay;
    public TimeUnit unit;

    public DelayedObservable(rx.c<T> source, long delay, TimeUnit unit, rx.d scheduler) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void call(SubscriberBase<? super T> subscriber) {
        final rx.d.a_2 worker = this.scheduler.a();
        GatedSubscriber gatedSubscriber = new GatedSubscriber(subscriber);
        // Tying the worker to the gate lets unsubscribing the gate also end the worker and its
        // pending timer.
        gatedSubscriber.add(worker);
        subscriber.add(gatedSubscriber);
        // The scheduled call only flips ready; it emits nothing itself.
        worker.c(gatedSubscriber, this.delay, this.unit);
        this.source.unsafeSubscribe(gatedSubscriber);
    }

    // Drops values until the scheduled delay has elapsed.
    public static final class GatedSubscriber<T> extends SubscriberBase<T> implements ZeroArgAction {
        /**
         * Set by the worker's scheduled call and read in onNext, which can run on another thread,
         * so it is volatile.
         */
        public volatile boolean ready;
        public SubscriberBase<? super T> child;

        public GatedSubscriber(SubscriberBase<? super T> subscriber) {
            this.child = subscriber;
        }

        @Override
        public void call() {
            this.ready = true;
        }

        @Override
        public void onCompleted() {
            try {
                this.child.onCompleted();
            } finally {
                unsubscribe();
            }
        }

        @Override
        public void onError(Throwable th) {
            try {
                this.child.onError(th);
            } finally {
                unsubscribe();
            }
        }

        @Override
        public void onNext(T t) {
            if (this.ready) {
                this.child.onNext(t);
            }
        }
    }
}
