package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 添加/删除日历提醒的参数；日期为毫秒时间戳字符串，alarmOffset 为提前提醒的分钟数
 */
public class CalendarModel implements KeepAttr {
    private String title;
    private String startDate;
    private String endDate;
    private String alarmOffset;

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAlarmOffset() {
        return alarmOffset;
    }
}
