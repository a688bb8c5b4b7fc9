package com.baidu.newbridge.main.mine.invoice.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 发票文件的下载地址
 */
public class DownloadInvoiceModel implements KeepAttr {
    private String invoicePathUrl;

    public String getInvoicePathUrl() {
        return invoicePathUrl;
    }
}
