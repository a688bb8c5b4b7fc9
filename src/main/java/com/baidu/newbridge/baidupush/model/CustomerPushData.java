package com.baidu.newbridge.baidupush.model;

import com.baidu.newbridge.utils.router.model.NaModuleModel;

public class CustomerPushData extends NaModuleModel {
    private int jumpType;
    private boolean push;
    private String jumpResource;
    private String type;
    private String mk;
    private int needLogin;

    public int getJumpType() {
        return jumpType;
    }

    public void setPush(boolean push) {
        this.push = push;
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
