/*
 * Rx operator that drops a stream's first n items by wrapping each child in a SkipSubscriber,
 * which reads n from this object.
 */
package com.baidu.newbridge;

import rx.Observable;

public final class OperatorSkip<T> implements Observable.Operator<T, T> {

    public int n;

    public OperatorSkip(int n) {
        // Zero is allowed and skips nothing; a negative count fails here, at construction.
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required but it was " + n);
        }
        this.n = n;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        return new SkipSubscriber<T>(this, child, child);
    }
}
