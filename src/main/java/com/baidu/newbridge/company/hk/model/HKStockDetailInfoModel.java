package com.baidu.newbridge.company.hk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HKStockDetailInfoModel implements KeepAttr {
    private String stockName;
    private String stockKey;
    private String listStatus;

    public String getStockName() {
        return stockName;
    }

    public String getStockKey() {
        return stockKey;
    }

    public String getListStatus() {
        return listStatus;
    }
}
