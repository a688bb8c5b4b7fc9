/*
 * Handles the result of an invoice download request started by PDFViewConfig. On success with a
 * model it opens the PDF viewer at the invoice path URL; otherwise it shows the failure toast. In
 * both cases it dismisses the loading dialog that invoiceDownload showed.
 */
package com.baidu.newbridge.module.config;

import com.baidu.newbridge.main.mine.invoice.model.DownloadInvoiceModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

class InvoiceDownloadCallback extends NetworkRequestCallBack<DownloadInvoiceModel> {

    private final PDFViewConfig pdfViewConfig;

    InvoiceDownloadCallback(PDFViewConfig pdfViewConfig) {
        this.pdfViewConfig = pdfViewConfig;
    }

    @Override
    public void onFail(int errNo, String desc) {
        super.onFail(errNo, desc);
        pdfViewConfig.activity.dismissDialog();
        pdfViewConfig.showFail();
    }

    @Override
    public void onSuccess(DownloadInvoiceModel downloadInvoiceModel) {
        // A null model counts as failure even though the request itself succeeded.
        if (downloadInvoiceModel != null) {
            pdfViewConfig.toPDFViewActivity(pdfViewConfig.activity,
                    downloadInvoiceModel.getInvoicePathUrl());
        } else {
            pdfViewConfig.showFail();
        }
        pdfViewConfig.activity.dismissDialog();
    }
}
