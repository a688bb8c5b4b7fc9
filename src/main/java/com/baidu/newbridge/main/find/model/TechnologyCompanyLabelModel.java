package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 科技型企业标签说明
 */
public class TechnologyCompanyLabelModel implements KeepAttr {
    private String techEntType;
    private String labelDesc;
    private String publishDate;
    private String endDate;
    private String techAuthLevel;
    private String sourceTitle;
    private String sourceUrl;
    private String buttonText;
    private String jumpURL;

    public String getTechEntType() {
        return techEntType;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTechAuthLevel() {
        return techAuthLevel;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getJumpURL() {
        return jumpURL;
    }
}
