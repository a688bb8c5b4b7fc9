package com.baidu.newbridge.interest.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 权益管理宫格的一项：key 区分 baseinfo / more 等，version 为所需的最低 app 版本
 */
public class RightsManagerModel implements KeepAttr {
    private String key;
    private String title;
    private String imgurl;
    private String jumpurl;
    private String version;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public String getVersion() {
        return version;
    }
}
