package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 我的应用中的一项
 */
public class AppItemModel implements KeepAttr {
    private String appID;

    public String getAppID() {
        return appID;
    }
}
