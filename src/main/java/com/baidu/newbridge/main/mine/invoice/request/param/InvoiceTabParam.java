package com.baidu.newbridge.main.mine.invoice.request.param;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 可开票类型
 */
public class InvoiceTabParam extends GetParams {
}
