package com.baidu.newbridge.company.model;

import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.KeepAttr;

public class RiskBannerModel implements KeepAttr {
    private String pid;
    private boolean company;
    private int payEnter;
    private PayType payType;
    private String intelType;
    private String dataType;
    private String changeContent;
    private String changeDate;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }

    public int getPayEnter() {
        return payEnter;
    }

    public void setPayEnter(int payEnter) {
        this.payEnter = payEnter;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public String getIntelType() {
        return intelType;
    }

    public String getDataType() {
        return dataType;
    }

    public String getChangeContent() {
        return changeContent;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    public String getChangeDate() {
        return changeDate;
    }
}
