/*
 * Plain data holder with a send-permission flag, a message string and a flag for unlimited
 * replies. Each field has a getter and setter that store and return values as given, with no
 * checks.
 */
package com.baidu.newbridge.company.im.detail.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CanSendModel implements KeepAttr {

    private boolean canSend;
    private String msg;
    // 是否是无限回复
    private boolean infinite;

    public boolean isInfinite() {
        return infinite;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isCanSend() {
        return canSend;
    }

    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
