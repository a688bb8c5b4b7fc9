package com.baidu.newbridge.main.mine.invoice.request.param;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 发票文件下载地址
 */
public class InvoiceDownloadParam extends GetParams {
    public String invoiceId;
}
