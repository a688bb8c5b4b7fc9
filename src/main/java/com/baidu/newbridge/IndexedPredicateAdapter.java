package com.baidu.newbridge;

/**
 * Adapts an unindexed {@code Predicate2} into an indexed predicate.
 *
 * @param <T> the value type checked
 */
public class IndexedPredicateAdapter<T> implements Function2<T, Integer, Boolean> {
    public final Predicate2<? super T, Boolean> predicate;

    public IndexedPredicateAdapter(Predicate2<? super T, Boolean> predicate) {
        this.predicate = predicate;
    }

    @Override
    public Boolean call(T value, Integer index) {
        // The index is dropped; only the value decides.
        return predicate.call(value);
    }

}
