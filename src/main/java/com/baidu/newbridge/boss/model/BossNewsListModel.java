package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BossNewsListModel implements KeepAttr {
    private String title;
    private String publishTime;
    private List<String> labels;
    private String publishSrc;
    private String total;
    private String detailUrl;

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getPublishSrc() {
        return publishSrc;
    }

    public String getTotal() {
        return total;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
