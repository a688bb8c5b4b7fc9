package com.baidu.newbridge.main.mine.invoice.model;

/**
 * 开票表单的一项：参数名和填写的值
 */
public class InvoiceParamData {
    public String key;
    public String value;
}
