package com.baidu.newbridge.company.request;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyStockInfoParam implements KeepAttr {
    public String pid;
}
