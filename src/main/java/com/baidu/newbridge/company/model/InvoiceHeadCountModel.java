package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class InvoiceHeadCountModel implements KeepAttr {
    private String userType;
    private int usedNum;
    private int totalNum;
    private String svipNum;
    private String psvipNum;

    public String getUserType() {
        return userType;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getSvipNum() {
        return svipNum;
    }

    public String getPsvipNum() {
        return psvipNum;
    }
}
