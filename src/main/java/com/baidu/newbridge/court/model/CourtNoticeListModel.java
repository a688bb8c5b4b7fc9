package com.baidu.newbridge.court.model;

import com.baidu.newbridge.net.AQCBaseListSVIPModel;

/**
 * 开庭公告列表页：分页数据与总数、会员限制（limitForward）由父类承载，另带筛选项和 tab 名称
 */
public class CourtNoticeListModel extends AQCBaseListSVIPModel<CourtNoticeItemModel> {
    private CourtNoticeFacetsModel facets;
    private String tabs;

    public CourtNoticeFacetsModel getFacets() {
        return facets;
    }

    public String getTabs() {
        return tabs;
    }
}
