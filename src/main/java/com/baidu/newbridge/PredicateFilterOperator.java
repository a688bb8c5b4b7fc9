/*
 * Operator that reduces a stream of items to one Boolean, emitted through a SingleDelayedProducer
 * so the value waits for downstream request. It builds a PredicateSubscriber per child, ties its
 * lifetime to the child and installs the producer before returning it upstream.
 */
package com.baidu.newbridge;

import rx.internal.producers.SingleDelayedProducer;

public final class PredicateFilterOperator<T> implements rx.c.b<Boolean, T> {

    public Predicate2<? super T, Boolean> predicate;
    public boolean defaultValue;

    public PredicateFilterOperator(Predicate2<? super T, Boolean> predicate, boolean defaultValue) {
        this.predicate = predicate;
        this.defaultValue = defaultValue;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super Boolean> child) {
        SingleDelayedProducer producer = new SingleDelayedProducer<>(child);
        PredicateSubscriber subscriber = new PredicateSubscriber(this, producer, child);
        child.add(subscriber);
        child.setProducer(producer);
        return subscriber;
    }
}
