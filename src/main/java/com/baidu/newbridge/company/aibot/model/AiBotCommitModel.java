package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotCommitModel implements KeepAttr {
    private int phoneCheck;

    public int getPhoneCheck() {
        return phoneCheck;
    }
}
