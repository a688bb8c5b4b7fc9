package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class JumpLabelModel implements KeepAttr {
    private String text;
    private String jumpURL;

    public String getText() {
        return text;
    }

    public String getJumpURL() {
        return jumpURL;
    }
}
