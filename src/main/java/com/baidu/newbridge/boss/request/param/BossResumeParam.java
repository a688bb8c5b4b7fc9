package com.baidu.newbridge.boss.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BossResumeParam implements KeepAttr {
    public String personId;
}
