package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AiBotPatentModel implements KeepAttr {
}
