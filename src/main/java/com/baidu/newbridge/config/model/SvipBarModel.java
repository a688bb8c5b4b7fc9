/*
 * Holds the SVIP bar's text, button label, image and jump target as public string fields with
 * plain getters and setters; nothing is checked on set.
 */
package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * SVIP条的数据
 */
public class SvipBarModel implements KeepAttr {

    /**
     * Every field here stays null until assigned, so callers of any getter must handle a missing
     * value.
     */
    public String activityImg;
    /**
     * Stored exactly as given; nothing checks its form before a caller uses it.
     */
    public String activityJumpUrl;
    public String barButton;
    public String barText;

    public String getActivityImg() {
        return activityImg;
    }

    public String getActivityJumpUrl() {
        return activityJumpUrl;
    }

    public String getBarButton() {
        return barButton;
    }

    public String getBarText() {
        return barText;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public void setActivityJumpUrl(String activityJumpUrl) {
        this.activityJumpUrl = activityJumpUrl;
    }

    public void setBarButton(String barButton) {
        this.barButton = barButton;
    }

    public void setBarText(String barText) {
        this.barText = barText;
    }
}
