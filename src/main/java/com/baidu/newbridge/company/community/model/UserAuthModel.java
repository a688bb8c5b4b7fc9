package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class UserAuthModel implements KeepAttr {
    private boolean realNameStatus;
    private String authId;
    private int canReAuth;
    private int authStatus;
    private String presetLabel;
    private int liceStatus;
    private String nickName;
    private String avatar;

    public boolean isRealNameStatus() {
        return realNameStatus;
    }

    public String getAuthId() {
        return authId;
    }

    public int getCanReAuth() {
        return canReAuth;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getPresetLabel() {
        return presetLabel;
    }

    public int getLiceStatus() {
        return liceStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
