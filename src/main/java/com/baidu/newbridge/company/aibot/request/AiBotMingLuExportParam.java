package com.baidu.newbridge.company.aibot.request;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotMingLuExportParam implements KeepAttr {
    public String exportkey;
    public String ext;
}
