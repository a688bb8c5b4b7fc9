/*
 * Operator that gives each subscription its own DistinctSubscriber, pairing a key selector with an
 * equality test. When built from a key selector, the operator itself is the comparator through
 * invoke. When built from a comparator, keys come from UtilityFunctions.b().
 */
package com.baidu.newbridge;

import rx.internal.util.UtilityFunctions;

public final class DistinctUntilChangedOperator<T, U> implements rx.c.b<T, T>, Function2<U, U, Boolean> {
    public Function2<? super U, ? super U, Boolean> comparator;
    public Predicate2<? super T, ? extends U> keySelector;

    public static final class IdentityHolder {
        /**
         * Shared instance created when IdentityHolder is first loaded, which happens on the first
         * call to instance().
         */
        public static final DistinctUntilChangedOperator<?, ?> IDENTITY = new DistinctUntilChangedOperator(UtilityFunctions.b());
    }

    public static <T> DistinctUntilChangedOperator<T, T> instance() {
        return (DistinctUntilChangedOperator<T, T>) IdentityHolder.IDENTITY;
    }

    public DistinctUntilChangedOperator(Predicate2<? super T, ? extends U> predicate1) {
        this.keySelector = predicate1;
        this.comparator = this;
    }

    public DistinctUntilChangedOperator(Function2<? super U, ? super U, Boolean> biCallback) {
        this.keySelector = UtilityFunctions.b();
        this.comparator = biCallback;
    }

    @Override
    public SubscriberBase<? super T> call(SubscriberBase<? super T> subscriber) {
        // The same subscriber is passed both as the base to wrap and as the child that receives
        // values.
        return new DistinctSubscriber(this, subscriber, subscriber);
    }

    @Override
    public Boolean invoke(U u, U u2) {
        // Equality that handles null: two nulls are equal, the same reference is equal, and
        // otherwise equals decides.
        return Boolean.valueOf(u == u2 || (u != null && u.equals(u2)));
    }
}
