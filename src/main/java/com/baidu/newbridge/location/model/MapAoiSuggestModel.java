/*
 * Pairs a query string q with the MapRelatedAoiListItemModel results for it. Neither field has a
 * default, so list may be null.
 */
package com.baidu.newbridge.location.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class MapAoiSuggestModel implements KeepAttr {
    public List<MapRelatedAoiListItemModel> list;
    public String q;

    public List<MapRelatedAoiListItemModel> getList() {
        return list;
    }

    public String getQ() {
        return q;
    }

    public void setList(List<MapRelatedAoiListItemModel> list) {
        this.list = list;
    }

    public void setQ(String q) {
        this.q = q;
    }
}
