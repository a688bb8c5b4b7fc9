package com.baidu.newbridge.company.property.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class ClueItemModel implements KeepAttr {
    private String eventtime;
    private String status;
    private ClueItemObjModel obj;
    private String trend;
    private String color;
    private String explain;
    private String detailUrl;
    private List<ClueItemObjModel> content;

    public String getEventtime() {
        return eventtime;
    }

    public String getStatus() {
        return status;
    }

    public ClueItemObjModel getObj() {
        return obj;
    }

    public String getTrend() {
        return trend;
    }

    public String getColor() {
        return color;
    }

    public String getExplain() {
        return explain;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<ClueItemObjModel> getContent() {
        return content;
    }
}
