package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CentralDescModel implements KeepAttr {
    private String pvip;
    private String svip;

    public String getPvip() {
        return pvip;
    }

    public String getSvip() {
        return svip;
    }
}
