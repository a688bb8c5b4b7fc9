package com.baidu.crm.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Helpers for lists, maps and arrays that may be null.
 */
public class ListUtil {

    private ListUtil() {
    }

    /**
     * A null collection and a zero-size collection are both treated as empty.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.size() == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Joins the items with the separator between them; an empty list gives "".
     */
    public static String appendText(List<String> list, String separator) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * Same as appendText: the items joined by the separator, "" for an empty list.
     */
    public static String toListString(List<String> list, String separator) {
        return appendText(list, separator);
    }
}
