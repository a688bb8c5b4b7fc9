package com.baidu.newbridge.login.model;

import com.baidu.newbridge.utils.KeepAttr;

public class GetVipDialogModel implements KeepAttr {
    private boolean show;
    private String jumpurl;

    public boolean isShow() {
        return show;
    }

    public String getJumpurl() {
        return jumpurl;
    }
}
