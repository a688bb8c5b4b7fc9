/*
 * Gathers every item of a stream into one list and emits it sorted, once, when the stream
 * completes. call pairs a SortedSubscriber, which buffers and sorts, with a SingleDelayedProducer,
 * which hands the finished list to the child subscriber.
 */
package com.baidu.newbridge;

import java.util.Comparator;
import java.util.List;

import rx.internal.producers.SingleDelayedProducer;

public final class SortedListOperator<T> implements rx.c.b<List<T>, T> {
    /**
     * Shared comparator that casts each item to Comparable, so without a function the items must
     * be mutually comparable or sorting throws ClassCastException.
     */
    public static final Comparator NATURAL_ORDER = new NaturalComparator();

    public Comparator<? super T> comparator;
    public int initialCapacity;

    public SortedListOperator(int initialCapacity) {
        this.comparator = (Comparator) NATURAL_ORDER;
        this.initialCapacity = initialCapacity;
    }

    public SortedListOperator(
            Function2<? super T, ? super T, Integer> comparator, int initialCapacity) {
        this.initialCapacity = initialCapacity;
        // Wrapping the function lets Collections.sort use it as a Comparator.
        this.comparator = new FunctionComparator<>(this, comparator);
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super List<T>> childSubscriber) {
        final SingleDelayedProducer<List<T>> producer
                = new SingleDelayedProducer<List<T>>(childSubscriber);
        SortedSubscriber<T> subscriber = new SortedSubscriber<>(this, producer, childSubscriber);
        // Adding the upstream subscriber to the child links their unsubscription; the producer
        // emits the list only after the child requests it and setValue has been called.
        childSubscriber.add(subscriber);
        childSubscriber.setProducer(producer);
        return subscriber;
    }

    public static final class NaturalComparator implements Comparator<Object> {
        public NaturalComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            return ((Comparable) o1).compareTo((Comparable) o2);
        }
    }
}
