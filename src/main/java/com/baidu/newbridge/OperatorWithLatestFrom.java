/*
 * Combines each main item with the newest value from a second source through the combiner; the two
 * subscribers share one AtomicReference and one SafeSubscriber2, and main items that arrive before
 * the second source emits are dropped.
 */
package com.baidu.newbridge;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 结合另一个observer，最后有推送让原始observer做计算
 */
public final class OperatorWithLatestFrom<T, U, R> implements rx.c.b<R, T> {
    /**
     * Marks that the other source has not emitted yet; it is compared with ==, so a null value
     * from the other source still counts as emitted.
     */
    public static final Object SENTINEL = new Object();
    public rx.c<? extends U> other;
    public Function2<? super T, ? super U, ? extends R> combiner;

    public OperatorWithLatestFrom(rx.c<? extends U> other, Function2<? super T, ? super U, ? extends R> combiner) {
        this.other = other;
        this.combiner = combiner;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super R> actual) {
        final SafeSubscriber2 safe = new SafeSubscriber2(actual, false);
        actual.add(safe);
        final AtomicReference latest = new AtomicReference(SENTINEL);
        final WithLatestFromSubscriber main = new WithLatestFromSubscriber(this, safe, true, latest, safe);

        final OtherSubscriber others = new OtherSubscriber(this, latest, safe);

        safe.add(main);
        safe.add(others);

        // Subscribed before main is returned, so the other source can fill latest before the first
        // main item arrives.
        other.unsafeSubscribe(others);

        return main;
    }
}
