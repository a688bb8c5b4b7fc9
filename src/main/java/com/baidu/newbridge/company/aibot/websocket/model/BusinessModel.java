package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 商机卡片：今日新增与商机列表
 */
public class BusinessModel implements KeepAttr {
    private String id;
    private String intentionType;
    private boolean showTodayAddition;
    private boolean sheet2Bot;
    private int newBusinessOpportunityToday;
    private List<BusinessInfoModel> dataList;

    public String getId() {
        return id;
    }

    public String getIntentionType() {
        return intentionType;
    }

    public boolean isShowTodayAddition() {
        return showTodayAddition;
    }

    public boolean isSheet2Bot() {
        return sheet2Bot;
    }

    public int getNewBusinessOpportunityToday() {
        return newBusinessOpportunityToday;
    }

    public List<BusinessInfoModel> getDataList() {
        return dataList;
    }
}
