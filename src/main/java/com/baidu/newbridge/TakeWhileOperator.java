package com.baidu.newbridge;

/**
 * Returns observable sequence with first items from source observable
 * which matches given predicate.
 * <p/>
 * Unlike a filter, completes the sequence as soon as an item
 * does not match the predicate.
 */
public final class TakeWhileOperator<T> implements rx.c.b<T, T> {

    /**
     * Called with each item and its position, counted from 0 per subscriber.
     */
    public Function2<? super T, ? super Integer, Boolean> indexedPredicate;

    /**
     * The plain predicate is wrapped so that it ignores the index.
     */
    public TakeWhileOperator(final Predicate2<? super T, Boolean> predicate) {
        this(new IndexedPredicateAdapter<T>(predicate));
    }

    public TakeWhileOperator(Function2<? super T, ? super Integer, Boolean> indexedPredicate) {
        this.indexedPredicate = indexedPredicate;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        // Each subscription gets its own subscriber, so the index and completed state are never
        // shared.
        TakeWhileSubscriber parent = new TakeWhileSubscriber(this, child, false, child);
        child.add(parent);
        return parent;
    }
}
