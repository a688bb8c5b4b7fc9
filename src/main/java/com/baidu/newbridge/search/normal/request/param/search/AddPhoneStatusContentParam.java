package com.baidu.newbridge.search.normal.request.param.search;

import com.baidu.newbridge.utils.KeepAttr;

public class AddPhoneStatusContentParam implements KeepAttr {
    private String phone;
    private String userId;
    private String pid;
    private String status;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
