package com.baidu.newbridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 集合工具
 */
public final class CollectionHelper {

    private CollectionHelper() {
    }

    /**
     * 倒序的副本，原列表不变
     */
    public static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }
}
