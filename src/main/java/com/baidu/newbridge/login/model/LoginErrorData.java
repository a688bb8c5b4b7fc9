package com.baidu.newbridge.login.model;

import com.baidu.newbridge.utils.KeepAttr;

public class LoginErrorData implements KeepAttr {
    private int code;
    private String msg;
    private String errorMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
