package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PayInfoModel implements KeepAttr {
    /**
     * 企业服务订单号
     */
    private String orderCode;

    private long orderid;
    private String tpOrderId;
    private String dealId;
    private String rsaSign;
    private String totalAmount;
    private String dealTitle;
    private String appKey;
    private String signFieldsRange;
    private String agreementDetail;
    private String extInfos;

    public long getOrderid() {
        return orderid;
    }

    public String getTpOrderId() {
        return tpOrderId;
    }

    public String getDealId() {
        return dealId;
    }

    public String getRsaSign() {
        return rsaSign;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSignFieldsRange() {
        return signFieldsRange;
    }

    public String getAgreementDetail() {
        return agreementDetail;
    }

    public String getExtInfos() {
        return extInfos;
    }

    public String getOrderCode() {
        return orderCode;
    }
}
