package com.baidu.newbridge.company.property.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ClueListModel implements KeepAttr {
    private boolean tradeAuth;
    private String total;

    public boolean isTradeAuth() {
        return tradeAuth;
    }

    public String getTotal() {
        return total;
    }
}
