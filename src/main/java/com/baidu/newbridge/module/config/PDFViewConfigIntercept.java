/*
 * Decides how a PDF route opens. A url without an invoiceId goes straight to the viewer. An
 * invoiceId marks the route as an invoice, adds its title and name, and starts a download whose
 * result later opens the viewer.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.activity.BaseFragActivity;

import java.util.HashMap;

class PDFViewConfigIntercept extends BABaseIntercept {

    private final PDFViewConfig pdfViewConfig;

    PDFViewConfigIntercept(PDFViewConfig pdfViewConfig) {
        this.pdfViewConfig = pdfViewConfig;
    }

    @Override
    public boolean onIntercept(Context context, BARouterModel bARouterModel,
                               ResultCallback resultCallback) {
        // The context must be a BaseFragActivity or the cast throws; a null context gives a null
        // activity, and the method then returns false below.
        pdfViewConfig.activity = (BaseFragActivity) context;
        pdfViewConfig.routerModel = bARouterModel;
        HashMap<String, Object> params = bARouterModel.getParams();
        if (ListUtil.isEmpty(params) || pdfViewConfig.activity == null) {
            return false;
        }
        // Both values must be Strings when present, otherwise the cast throws.
        String invoiceId = (String) params.get(PDFViewConfig.KEY_INVOICE_ID);
        String url = (String) params.get("url");
        if (TextUtils.isEmpty(invoiceId) && !TextUtils.isEmpty(url)) {
            // 非发票
            pdfViewConfig.isInvoice = false;
            pdfViewConfig.toPDFViewActivity(pdfViewConfig.activity, url);
        } else if (!TextUtils.isEmpty(invoiceId)) {
            // 发票
            bARouterModel.addParams("title", "发票预览");
            bARouterModel.addParams("name", "我的发票");
            pdfViewConfig.isInvoice = true;
            pdfViewConfig.invoiceDownload(invoiceId);
        }
        // True is returned whenever the parameters are non-empty and an activity is set, even when
        // neither key is present.
        return true;
    }
}
