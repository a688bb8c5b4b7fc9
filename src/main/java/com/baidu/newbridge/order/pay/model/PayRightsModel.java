package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class PayRightsModel implements KeepAttr {
    private String titleV2;
    private List<PayRightsItemModel> data;

    public String getTitleV2() {
        return titleV2;
    }

    public List<PayRightsItemModel> getData() {
        return data;
    }
}
