package com.baidu.newbridge.company.aibot.request;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotMingLuCloseParam implements KeepAttr {
    public String type;
}
