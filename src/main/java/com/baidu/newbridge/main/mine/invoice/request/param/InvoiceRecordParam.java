package com.baidu.newbridge.main.mine.invoice.request.param;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 开票记录
 */
public class InvoiceRecordParam extends GetParams {
    public int page;
}
