package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PayUnitedMemberPortalModel implements KeepAttr {
    private String title;

    public String getTitle() {
        return title;
    }
}
