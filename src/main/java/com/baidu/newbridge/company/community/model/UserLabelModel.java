package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class UserLabelModel implements KeepAttr {
    private String postLabelName;
    private int authType;
    private String authUserPid;
    private int status;
    private boolean select;
    private String avatar;
    private String entLogoWord;
    private String nickName;
    private String labelName;

    public String getPostLabelName() {
        return postLabelName;
    }

    public int getAuthType() {
        return authType;
    }

    public String getAuthUserPid() {
        return authUserPid;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLabelName() {
        return labelName;
    }
}
