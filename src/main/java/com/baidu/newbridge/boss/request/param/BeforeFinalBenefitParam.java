package com.baidu.newbridge.boss.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BeforeFinalBenefitParam implements KeepAttr {
    public String page;
    public String personId;
}
