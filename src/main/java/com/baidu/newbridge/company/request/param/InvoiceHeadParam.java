package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class InvoiceHeadParam implements KeepAttr {
    public String pid;
}
