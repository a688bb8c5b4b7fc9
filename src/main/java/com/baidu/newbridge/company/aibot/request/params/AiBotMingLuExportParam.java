package com.baidu.newbridge.company.aibot.request.params;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotMingLuExportParam implements KeepAttr {
    public String exportkey;
    public String ext;
}
