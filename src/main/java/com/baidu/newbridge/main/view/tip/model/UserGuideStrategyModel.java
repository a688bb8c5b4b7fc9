/*
 * Holds a guide-strategy response. The tip view shows desc as its text and opens url on tap;
 * showPublishTime is not read by that view.
 */
package com.baidu.newbridge.main.view.tip.model;

import com.baidu.newbridge.utils.KeepAttr;

public class UserGuideStrategyModel implements KeepAttr {
    public String desc;
    public String showPublishTime;
    public String url;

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
