package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 科技型企业的一条认定记录：等级、发布单位、发布与到期日期、来源
 */
public class CertificationLevelModel implements KeepAttr {
    private String techAuthLevel;
    private String publishOrg;
    private String publishDate;
    private String endDate;
    private String sourceTitle;
    private String sourceUrl;

    public String getTechAuthLevel() {
        return techAuthLevel;
    }

    public String getPublishOrg() {
        return publishOrg;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
