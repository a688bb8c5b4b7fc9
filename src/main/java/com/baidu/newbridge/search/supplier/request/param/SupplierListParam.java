package com.baidu.newbridge.search.supplier.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class SupplierListParam implements KeepAttr {
    private String q;
    private int page;
    private String filters;
    private String o;
    private String lat;
    private String lng;

    public void setQ(String q) {
        this.q = q;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
