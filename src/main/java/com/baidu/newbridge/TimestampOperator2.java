/*
 * Wraps each child subscriber in a TimestampedSubscriber that pairs every item with the value of
 * scheduler.b().
 */
package com.baidu.newbridge;

public final class TimestampOperator2<T> implements rx.c.b<Timestamped<T>, T> {

    public rx.d scheduler;

    public TimestampOperator2(rx.d scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super Timestamped<T>> child) {
        // The child is passed as both the parent and the downstream target.
        return new TimestampedSubscriber(this, child, child);
    }
}
