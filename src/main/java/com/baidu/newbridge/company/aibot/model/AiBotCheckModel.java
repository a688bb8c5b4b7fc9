package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotCheckModel implements KeepAttr {
    private int phoneCheck;

    public int getPhoneCheck() {
        return phoneCheck;
    }
}
