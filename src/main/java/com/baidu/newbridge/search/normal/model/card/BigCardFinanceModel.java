package com.baidu.newbridge.search.normal.model.card;

import com.baidu.newbridge.utils.KeepAttr;

public class BigCardFinanceModel implements KeepAttr {
    private String financeDate;
    private String financeAmount;

    public String getFinanceDate() {
        return financeDate;
    }

    public String getFinanceAmount() {
        return financeAmount;
    }
}
