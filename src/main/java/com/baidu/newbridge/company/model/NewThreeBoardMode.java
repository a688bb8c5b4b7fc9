package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class NewThreeBoardMode implements KeepAttr {
    private String sesname;
    private String symbol;
    private boolean isDelisting;

    public String getSesname() {
        return sesname;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean getIsDelisting() {
        return isDelisting;
    }
}
