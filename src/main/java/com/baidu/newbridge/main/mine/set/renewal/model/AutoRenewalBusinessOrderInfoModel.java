package com.baidu.newbridge.main.mine.set.renewal.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 企业服务自动续费的签约信息；signStatusCommon 为 1 时已签约
 */
public class AutoRenewalBusinessOrderInfoModel implements KeepAttr {
    private String orderCode;
    private String userName;
    private Integer signStatus;
    private int signStatusCommon;
    private String prodName;
    private String renewPrice;
    private String nextPayTime;
    private String payChannel;

    public String getOrderCode() {
        return orderCode;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getSignStatus() {
        return signStatus;
    }

    public int getSignStatusCommon() {
        return signStatusCommon;
    }

    public String getProdName() {
        return prodName;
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
