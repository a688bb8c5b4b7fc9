package com.baidu.swan.apps.util.collection;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;

/**
 * the utils for collection
 */
public class SwanCollectionUtils {

    /**
     * new a hash set
     *
     * @param es  the elements to put into the set
     * @param <E> the element type
     * @return the new object
     */
    @NonNull
    @SafeVarargs
    public static <E> HashSet<E> newHashSet(E... es) {

        // Null or empty varargs give a new empty set, never null; otherwise the set starts sized
        // to the element count and duplicates collapse.
        if (es != null && es.length > 0) {
            HashSet<E> hs = new HashSet<>(es.length);
            Collections.addAll(hs, es);
            return hs;
        } else {
            return new HashSet<E>();
        }
    }
}
