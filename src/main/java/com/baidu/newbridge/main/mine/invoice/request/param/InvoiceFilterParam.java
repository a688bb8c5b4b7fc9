package com.baidu.newbridge.main.mine.invoice.request.param;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 待开票订单的筛选项
 */
public class InvoiceFilterParam extends GetParams {
    public String tabType;
}
