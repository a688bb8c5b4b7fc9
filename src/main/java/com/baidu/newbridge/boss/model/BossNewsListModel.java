package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BossNewsListModel implements KeepAttr {
    private String title;
    private String publishTime;
    private List<HomeFlowItemModel.CorrelationLabel> labels;
    private String publishSrc;
    private int total;
    private String detailUrl;

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<HomeFlowItemModel.CorrelationLabel> getLabels() {
        return labels;
    }

    public String getPublishSrc() {
        return publishSrc;
    }

    public int getTotal() {
        return total;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
