package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PayRightsBodyModel implements KeepAttr {
    private String service;
    private String average;
    private String svip;
    private String pvip;

    public String getService() {
        return service;
    }

    public String getAverage() {
        return average;
    }

    public String getSvip() {
        return svip;
    }

    public String getPvip() {
        return pvip;
    }
}
