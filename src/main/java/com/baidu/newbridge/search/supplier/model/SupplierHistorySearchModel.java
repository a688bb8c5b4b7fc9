/*
 * Keeps a most-recent-first list of search keys that never holds more than ten entries.
 */
package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

public class SupplierHistorySearchModel implements KeepAttr{

    private List<String> list = new ArrayList<>();

    /**
     * A repeated key moves to the front, and adding an eleventh distinct key drops the oldest one.
     */
    public void addData(String key) {
        if (list.contains(key)) {
            list.remove(key);
        }
        list.add(0, key);
        if (list.size() == 11) {
            list.remove(list.size() - 1);
        }
    }

    public List<String> getList() {
        return list;
    }
}
