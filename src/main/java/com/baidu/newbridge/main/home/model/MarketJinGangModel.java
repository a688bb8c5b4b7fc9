package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 首页金刚位入口
 */
public class MarketJinGangModel implements KeepAttr {
    private String id;
    private String title;
    private String imgUrl;
    private String jumpUrl;
    private String badgeIcon;
    private String remindType;
    private String unreadRemindFlag;
    private String version;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public String getRemindType() {
        return remindType;
    }

    public String getUnreadRemindFlag() {
        return unreadRemindFlag;
    }

    public void setUnreadRemindFlag(String unreadRemindFlag) {
        this.unreadRemindFlag = unreadRemindFlag;
    }

    public String getVersion() {
        return version;
    }
}
