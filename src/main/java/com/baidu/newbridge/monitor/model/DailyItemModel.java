package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class DailyItemModel implements KeepAttr {
    private List<DailyNewsItemModel> newsList;
    private int objNum;
    private int newsCnt;
    private String reportEndDate;
    private String reportDate;
    private int isRead;
    private List<AllMonitorModel.RiskLevelModel> riskLevel;

    public List<DailyNewsItemModel> getNewsList() {
        return newsList;
    }

    public int getObjNum() {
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

    public List<AllMonitorModel.RiskLevelModel> getRiskLevel() {
        return riskLevel;
    }

    public static class DailyNewsItemModel implements KeepAttr {
        private String objLogo;
        private String objLogoWord;
        private String objName;
        private String newsDesc;

        public String getObjLogo() {
            return objLogo;
        }

        public String getObjLogoWord() {
            return objLogoWord;
        }

        public String getObjName() {
            return objName;
        }

        public String getNewsDesc() {
            return newsDesc;
        }
    }
}
