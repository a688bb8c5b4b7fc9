package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BindMidPhoneModel implements KeepAttr {
    private String midPhoneNum;
    private String callId;

    public String getMidPhoneNum() {
        return midPhoneNum;
    }

    public String getCallId() {
        return callId;
    }
}
