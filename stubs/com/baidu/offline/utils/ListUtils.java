/*
 * Stand-in for the offline H5 package module, whose missing parts no registry serves.
 */
package com.baidu.offline.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Empty checks for lists and maps; null counts as empty.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * The same check as isEmpty, under the short name some callers use.
     */
    public static boolean b(Collection<?> collection) {
        return isEmpty(collection);
    }
}
