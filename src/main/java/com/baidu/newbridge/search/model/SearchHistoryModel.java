/*
 * Keeps search history as two parallel lists of terms and their search types, where one index in
 * each describes one search; both start empty.
 */
package com.baidu.newbridge.search.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryModel implements KeepAttr {
    private List<String> list;
    private List<String> typeList;

    public SearchHistoryModel() {
        list = new ArrayList<>();
        typeList = new ArrayList<>();
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Moves a repeated term and its type to the front rather than duplicating them;
     * typeList.remove(int) drops by position. Trims one pair when the size hits 11, keeping 10,
     * which assumes equal-length lists of at most ten.
     */
    public void addData(String data, String searchType) {
        if (list.contains(data)) {
            int index = list.indexOf(data);
            list.remove(data);
            typeList.remove(index);
        }
        list.add(0, data);
        typeList.add(0, searchType);
        if (list.size() == 11) {
            list.remove(list.size() - 1);
            typeList.remove(typeList.size() - 1);
        }
    }
}
