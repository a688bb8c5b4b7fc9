package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 广告咨询信息：企业名、简介、头像、图文内容与匹配倒计时
 */
public class ConsultModel implements KeepAttr {
    private String title;
    private String info;
    private String logo;
    private String content;
    private String imageUrl;
    private String countdown;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCountdown() {
        return countdown;
    }
}
