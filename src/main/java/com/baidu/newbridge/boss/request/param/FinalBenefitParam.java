package com.baidu.newbridge.boss.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class FinalBenefitParam implements KeepAttr {
    public String page;
    public String personId;
    public String size;
}
