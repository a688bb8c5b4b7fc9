/*
 * Route config for viewing PDFs. Its intercept fills the public activity, routerModel and
 * isInvoice fields for each request, then either opens the viewer directly by URL or first
 * downloads an invoice to get its URL. The download and failure paths read these shared fields, so
 * they act on the most recently intercepted request. The loading dialog shown by invoiceDownload
 * is dismissed on both success and failure.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.mine.invoice.request.InvoiceRequest;

/**
 * pdf查看
 */
public class PDFViewConfig extends BABaseConfig {

    public static final String KEY_INVOICE_ID = "invoiceId";

    public BaseFragActivity activity;

    public boolean isInvoice;

    public BARouterModel routerModel;

    public BABaseIntercept intercept;

    @Override
    public void config() {
        intercept = new PDFViewConfigIntercept(this);
        addIntercept(intercept);
    }

    void invoiceDownload(String invoiceId) {
        // InvoiceRequest is built from the activity, so with no activity no request is sent and no
        // dialog is shown.
        if (activity == null) {
            return;
        }
        activity.showDialog("");
        InvoiceRequest invoiceRequest = new InvoiceRequest(activity);
        invoiceRequest.invoiceDownload(invoiceId, new InvoiceDownloadCallback(this));
    }

    void showFail() {
        if (isInvoice) {
            toast("查看发票失败");
        } else {
            toast("查看文件失败");
        }
        if (activity != null) {
            activity.dismissDialog();
        }
    }

    /**
     * 跳转pdf view打开
     */
    void toPDFViewActivity(Context context, String url) {
        if (url.startsWith("//")) {
            url = "https:" + url;
        }
        routerModel.addParams("url", url);
        routerModel.addSuccessIntercept(intercept);
        BARouter.start(context, routerModel);
    }

    /**
     * 提示
     */
    private void toast(String msg) {
        if (activity != null) {
            activity.dismissDialog();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToastCenter(msg);
        }
    }
}
