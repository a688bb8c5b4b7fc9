package com.baidu.newbridge.main.mine.message.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 一期监控日报：日期，及监控对象名、对象数、动态数；摘要的展开状态随条目保存（ExpandStatus）
 */
public class MonitorItemModel extends ExpandStatus implements KeepAttr {
    private String reportDate;
    private String objName;
    private int objNum;
    private int newsCnt;

    public String getReportDate() {
        return reportDate;
    }

    public String getObjName() {
        return objName;
    }

    public int getObjNum() {
        return objNum;
    }

    public int getNewsCnt() {
        return newsCnt;
    }
}
