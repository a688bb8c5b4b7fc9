package com.baidu.newbridge.login.model;

import com.baidu.newbridge.utils.KeepAttr;

public class LoginErrorData implements KeepAttr {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
