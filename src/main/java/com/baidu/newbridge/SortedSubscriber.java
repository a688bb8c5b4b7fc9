/*
 * Upstream subscriber for SortedListOperator. It appends each item to a list sized from the
 * operator's initialCapacity, and on completion sorts the list with the operator's comparator and
 * gives it to the producer.
 */
package com.baidu.newbridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.internal.producers.SingleDelayedProducer;

public class SortedSubscriber<T> extends Subscriber<T> {
    public final SortedListOperator operator;
    public final Subscriber<? super List<T>> child;
    public final SingleDelayedProducer<List<T>> producer;
    public boolean completed;
    public List<T> list;

    public SortedSubscriber(SortedListOperator sortedListOperator,
                            SingleDelayedProducer<List<T>> singleProducer,
                            Subscriber<? super List<T>> actual) {
        this.operator = sortedListOperator;
        producer = singleProducer;
        child = actual;
        this.list = new ArrayList(sortedListOperator.initialCapacity);
    }

    @Override
    public void onStart() {
        // Requesting Long.MAX_VALUE lifts backpressure, since every item must be held before
        // sorting.
        request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        // The list is null after completion, so this flag keeps late items from being added.
        if (!completed) {
            this.list.add(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors go straight to the child and the buffered items are never emitted.
        child.onError(e);
    }

    @Override
    public void onCompleted() {
        if (!completed) {
            completed = true;
            List list = this.list;
            // Clearing the field releases the list to the producer, and the flag makes a second
            // onCompleted do nothing.
            this.list = null;
            try {
                Collections.sort(list, operator.comparator);
            } catch (Throwable e) {
                // A comparator failure is reported through Exceptions.reportError and no list is
                // emitted.
                Exceptions.reportError(e, this);
                return;
            }
            producer.setValue(list);
        }
    }
}
