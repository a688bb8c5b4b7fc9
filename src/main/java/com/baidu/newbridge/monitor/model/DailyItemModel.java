package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class DailyItemModel implements KeepAttr {
    private List<DailyNewsItemModel> newsList;
    private List<DailyNewsItemModel> objNum;
    private int newsCnt;
    private String reportEndDate;
    private String reportDate;
    private int isRead;
    private List<RiskLevelModel> riskLevel;

    public List<DailyNewsItemModel> getNewsList() {
        return newsList;
    }

    public List<DailyNewsItemModel> getObjNum() {
        return objNum;
    }

    public int getNewsCnt() {
        return newsCnt;
    }

    public String getReportEndDate() {
        return reportEndDate;
    }

    public String getReportDate() {
        return reportDate;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public List<RiskLevelModel> getRiskLevel() {
        return riskLevel;
    }

    public static class RiskLevelModel implements KeepAttr {
    }

    public static class DailyNewsItemModel implements KeepAttr {
    }
}
