package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class InvoiceHeadCountParam implements KeepAttr {
}
