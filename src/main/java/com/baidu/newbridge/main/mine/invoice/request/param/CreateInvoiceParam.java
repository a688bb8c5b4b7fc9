package com.baidu.newbridge.main.mine.invoice.request.param;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.Map;

/**
 * 申请开票：发票类型 5 普票 / 4 专票，抬头类型 1 企业 / 2 个人；params 为抬头表单各项，extParams 为扩展参数
 */
public class CreateInvoiceParam implements KeepAttr {
    public String orderIds;
    public int invoiceTypeCode;
    public int customerTypeCode;
    public String value;
    public String remark;
    public String companyValue;
    public Map<String, String> params;
    public Map<String, String> extParams;
}
