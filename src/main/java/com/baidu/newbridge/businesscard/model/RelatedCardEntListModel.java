package com.baidu.newbridge.businesscard.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.io.Serializable;
import java.util.List;

public class RelatedCardEntListModel implements KeepAttr, Serializable {
    private int total;
    private List<CardEntInfoModel> list;

    public int getTotal() {
        return total;
    }

    public List<CardEntInfoModel> getList() {
        return list;
    }
}
