package com.baidu.newbridge.company.hk.param;

import com.baidu.newbridge.utils.KeepAttr;

public class HKStockJiuGongGeParam implements KeepAttr {
    public String hkid;
}
