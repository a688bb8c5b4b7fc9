package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CentralDescModel implements KeepAttr {
    private CentralItemModel pvip;
    private CentralItemModel svip;

    public CentralItemModel getPvip() {
        return pvip;
    }

    public CentralItemModel getSvip() {
        return svip;
    }
}
