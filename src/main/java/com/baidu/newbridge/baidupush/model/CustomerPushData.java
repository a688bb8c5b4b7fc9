package com.baidu.newbridge.baidupush.model;

import com.baidu.newbridge.utils.router.model.NaModuleModel;

public class CustomerPushData extends NaModuleModel {
    private int jumpType;
    private String jumpResource;
    private String type;
    private String mk;
    private int needLogin;

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpResource() {
        return jumpResource;
    }

    public String getType() {
        return type;
    }

    public String getMk() {
        return mk;
    }

    public int getNeedLogin() {
        return needLogin;
    }
}
