package com.baidu.newbridge.company.aibot.request.params;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotPatentParam implements KeepAttr {
}
