package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyDynamicCountModel implements KeepAttr {
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }
}
