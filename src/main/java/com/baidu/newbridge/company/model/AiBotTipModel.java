package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotTipModel implements KeepAttr {
    private String msg;
    private String type;

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }
}
