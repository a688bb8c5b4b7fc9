/*
 * Groups history entries under one date string. The date and the list of HistoryItemModel entries
 * are stored exactly as given, with no checks, and stay null until set.
 */
package com.baidu.newbridge.history.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class HistoryDataModel implements KeepAttr {
    private String date;
    private List<HistoryItemModel> data;

    public List<HistoryItemModel> getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public void setData(List<HistoryItemModel> data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
