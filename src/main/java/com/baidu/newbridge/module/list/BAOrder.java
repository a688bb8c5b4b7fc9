/*
 * Registers the order module, with the order list as its start activity and four invoice pages
 * added in init. Every page uses the module config from getConfig, except the detail page, which
 * is given its own config object.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.main.mine.invoice.activity.CreateInvoiceActivity;
import com.baidu.newbridge.main.mine.invoice.activity.InvoiceDetailActivity;
import com.baidu.newbridge.main.mine.invoice.activity.InvoiceRecordActivity;
import com.baidu.newbridge.main.mine.invoice.activity.MyInvoiceActivity;
import com.baidu.newbridge.module.config.DownLoadInvoiceConfig;
import com.baidu.newbridge.module.config.NeedLoginConfig;
import com.baidu.newbridge.order.activity.OrderListActivity;

/**
 * 购买订单
 */

public class BAOrder extends BABaseModule {
    public static final String MODULE_NAME = "order";

    /**
     * 发票列表
     */
    public static final String INVOICE = "invoice";
    /**
     * 创建发票
     */
    public static final String INVOICE_CREATE = "invoiceCreate";
    /**
     * 发票详情
     */
    public static final String INVOICE_DETAIL = "invoiceDetail";
    /**
     * 发票记录
     */
    public static final String INVOICE_RECORD = "invoiceRecord";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public Class getStartClass() {
        // OrderListActivity is only the start page. It is not added as a sub-page in init.
        return OrderListActivity.class;
    }

    @Override
    public void init(BAModuleModel moduleModel) {
        // The two tab keys are plain strings passed in this order. They are not tied to any
        // constant.
        String[] tabStrings = {"1", "2"};
        moduleModel.addSubPageAndTabs(INVOICE, MyInvoiceActivity.class, tabStrings);
        moduleModel.addSubPage(INVOICE_CREATE, CreateInvoiceActivity.class);
        // This is the only page in this module registered with its own config. The object is built
        // once, when init runs, and passed along with the class.
        moduleModel.addSubPage(INVOICE_DETAIL, InvoiceDetailActivity.class, new DownLoadInvoiceConfig());
        moduleModel.addSubPage(INVOICE_RECORD, InvoiceRecordActivity.class);

    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

}
