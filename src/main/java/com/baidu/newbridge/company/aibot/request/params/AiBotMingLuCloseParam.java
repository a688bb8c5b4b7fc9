package com.baidu.newbridge.company.aibot.request.params;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotMingLuCloseParam implements KeepAttr {
    public String type;
}
