package com.baidu.newbridge.main.mine.set.renewal.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 会员自动续费的签约信息
 */
public class AutoRenewalOrderInfoModel implements KeepAttr {
    private String orderId;
    private String userName;
    private String signStatus;
    private String skuName;
    private String renewPrice;
    private String nextPayTime;
    private String payChannel;

    public String getOrderId() {
        return orderId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getRenewPrice() {
        return renewPrice;
    }

    public String getNextPayTime() {
        return nextPayTime;
    }

    public String getPayChannel() {
        return payChannel;
    }
}
