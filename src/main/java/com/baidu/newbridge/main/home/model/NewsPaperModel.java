package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 首页快报 /app/getNewsReportAjax
 */
public class NewsPaperModel implements KeepAttr {
    private int flag;
    private String jumpUrl;
    private String publishDay;
    private String week;
    private List<String> title;

    public int getFlag() {
        return flag;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPublishDay() {
        return publishDay;
    }

    public String getWeek() {
        return week;
    }

    public List<String> getTitle() {
        return title;
    }
}
