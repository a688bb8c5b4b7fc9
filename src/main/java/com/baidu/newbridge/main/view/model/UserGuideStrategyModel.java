/*
 * Carries three string fields, a description, a publish-time value and a URL, each read and
 * written through its own getter and setter, and implements KeepAttr.
 */
package com.baidu.newbridge.main.view.model;

import com.baidu.newbridge.utils.KeepAttr;

public class UserGuideStrategyModel implements KeepAttr {

    private String desc;
    private String showPublishTime;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getShowPublishTime() {
        return showPublishTime;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShowPublishTime(String showPublishTime) {
        this.showPublishTime = showPublishTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
