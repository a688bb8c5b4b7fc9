/*
 * Comparator that hands each comparison to a two-argument function returning an Integer.
 */
package com.baidu.newbridge;

import java.util.Comparator;

public class FunctionComparator<T> implements Comparator<T> {
    public final Function2<? super T, ? super T, Integer> function;

    /**
     * The SortedListOperator argument is accepted but not stored.
     */
    public FunctionComparator(SortedListOperator sortedListOperator,
                              Function2<? super T, ? super T, Integer> fn) {
        function = fn;
    }

    @Override
    public int compare(T o1, T o2) {
        // The Integer result is unboxed, so a null result throws NullPointerException.
        return function.invoke(o1, o2);
    }
}
