package com.baidu.newbridge.boss.request;

import com.baidu.newbridge.utils.KeepAttr;

public class BossResumeParam implements KeepAttr {
    public String personId;
}
