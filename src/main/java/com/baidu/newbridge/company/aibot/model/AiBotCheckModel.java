package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotCheckModel implements KeepAttr {
    private String phoneCheck;

    public String getPhoneCheck() {
        return phoneCheck;
    }
}
