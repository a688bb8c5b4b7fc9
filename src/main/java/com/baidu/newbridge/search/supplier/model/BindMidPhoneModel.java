package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BindMidPhoneModel implements KeepAttr {
    private CharSequence midPhoneNum;
    private String callId;

    public CharSequence getMidPhoneNum() {
        return midPhoneNum;
    }

    public String getCallId() {
        return callId;
    }
}
