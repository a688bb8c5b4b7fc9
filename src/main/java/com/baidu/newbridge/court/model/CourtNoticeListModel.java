package com.baidu.newbridge.court.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CourtNoticeListModel implements KeepAttr {
    private CourtNoticeFacetsModel facets;
    private String total;
    private String tabs;
    private String limitForward;

    public CourtNoticeFacetsModel getFacets() {
        return facets;
    }

    public String getTotal() {
        return total;
    }

    public String getTabs() {
        return tabs;
    }

    public String getLimitForward() {
        return limitForward;
    }
}
