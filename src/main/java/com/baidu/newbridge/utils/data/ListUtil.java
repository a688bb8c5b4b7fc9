/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.baidu.newbridge.utils.data;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List list) {
        if (null == list || list.size() == 0) {
            return true;
        }
        return false;
    }
}
