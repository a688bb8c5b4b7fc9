/*
 * Holds a route until a PDF has been downloaded, then restarts it so the target page can show the
 * file. A route with an invoice ID first asks InvoiceRequest for the PDF address. A route with
 * only a URL downloads that address directly. The activity, router model, intercept and isInvoice
 * flag are stored in fields during interception and read later by the download callbacks. The
 * class registers itself with the shared DownLoadManger as the progress listener for each
 * download.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.main.mine.invoice.down.DownLoadManger;
import com.baidu.newbridge.main.mine.invoice.model.DownloadInvoiceModel;
import com.baidu.newbridge.main.mine.invoice.request.InvoiceRequest;
import com.baidu.newbridge.utils.download.listener.DownloadProgressListener;
import com.baidu.newbridge.utils.download.model.DownloadModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.HashMap;

/**
 * 下载发票的配置：根据发票ID或文件地址下载pdf，并跳转预览
 */

public class DownLoadInvoiceConfig extends BABaseConfig implements DownloadProgressListener {

    /**
     * Route parameter key for the invoice ID; the file address is read from the "url" key instead.
     */
    public static final String KEY_INVOICE_ID = "invoiceId";

    /**
     * These four fields are set on each interception, so a newer route overwrites the state the
     * download callbacks of an older one will read.
     */
    public BaseFragActivity activity;
    /**
     * Chooses between the invoice and the file failure message in showFail.
     */
    public boolean isInvoice;
    public BARouterModel routerModel;
    /**
     * Kept so the same instance can be passed to addSuccessIntercept when the route is restarted
     * after the download.
     */
    public BABaseIntercept intercept;

    @Override
    public void config() {
        intercept = new BABaseIntercept() {
            @Override
            public boolean onIntercept(Context context, BARouterModel barRouterModel, ResultCallback resultCallback) {
                // The cast assumes the routing context is a BaseFragActivity.
                activity = (BaseFragActivity) context;
                routerModel = barRouterModel;
                HashMap<String, Object> map = barRouterModel.getParams();
                // Returning false lets the route go on untouched when it has no parameters or no
                // activity.
                if (ListUtil.isEmpty(map) || activity == null) {
                    return false;
                }
                String invoiceId = (String) map.get(KEY_INVOICE_ID);
                String url = (String) map.get("url");
                // The invoice ID takes priority: the URL is used only when the ID is empty.
                if (TextUtils.isEmpty(invoiceId) && !TextUtils.isEmpty(url)) {
                    //pdfurl
                    isInvoice = false;
                    activity.showDialog("");
                    downLoad(url);
                } else if (!TextUtils.isEmpty(invoiceId)) {
                    // Title and name are added to the model so they travel with the route when it
                    // is restarted.
                    barRouterModel.addParams("title", "发票预览");
                    barRouterModel.addParams("name", "我的发票");
                    //发票id,调取发票下载接口获取pdf地址
                    isInvoice = true;
                    invoiceDownload(invoiceId);
                }
                // Returning true holds the route here; only onSuccess restarts it, through
                // toInvoiceDetail.
                return true;
            }
        };
        addIntercept(intercept);
    }

    /**
     * 发票下载接口
     *
     * @param invoiceId
     */
    private void invoiceDownload(String invoiceId) {
        if (activity == null) {
            return;
        }
        activity.showDialog("");
        new InvoiceRequest(activity).invoiceDownload(invoiceId, new NetworkRequestCallBack<DownloadInvoiceModel>() {
            @Override
            public void onSuccess(DownloadInvoiceModel model) {
                // A missing model or an empty PDF address is handled as a failure, the same as a
                // request error.
                if (model != null && !TextUtils.isEmpty(model.getInvoicePathUrl())) {
                    downLoad(model.getInvoicePathUrl());
                } else {
                    showFail();
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                showFail();

            }
        });
    }

    private void downLoad(String url) {
        // Registered before load so the download result reaches this object. It is removed on
        // success, cancel or failure.
        DownLoadManger.getInstance(NewBridgeApplication.context).addCallBack(this);
        //预览地址下载
        if (url.startsWith("//")) {
            url = "https:" + url;
        }
        DownLoadManger.getInstance(NewBridgeApplication.context).load(url, false);
    }

    /**
     * Progress is ignored, so the loading dialog stays until success or failure.
     */
    @Override
    public void onProgress(DownloadModel downloadModel, float v, long l) {

    }

    @Override
    public void onCancel(DownloadModel downloadModel) {
        // Cancel only unregisters: no toast is shown and the dialog is not dismissed here.
        DownLoadManger.getInstance(NewBridgeApplication.context).removeCallBack(this);

    }

    @Override
    public void onFailed(DownloadModel downloadModel) {
        //提示失败并关闭dialog
        showFail();
        DownLoadManger.getInstance(NewBridgeApplication.context).removeCallBack(this);

    }

    @Override
    public void onSuccess(DownloadModel downloadModel) {
        // Unregisters before opening the page so later downloads do not call back into this
        // object.
        DownLoadManger.getInstance(NewBridgeApplication.context).removeCallBack(this);
        if (downloadModel != null) {
            //关闭dialog ,并start urlpdf
            activity.dismissDialog();
            // filePath is the local file and url the downloaded address, both passed on to the
            // target page.
            toInvoiceDetail(activity, downloadModel.filePath, downloadModel.url);
        } else {
            showFail();
        }

    }

    private void showFail() {
        if (isInvoice) {
            toast("查看发票失败");
        } else {
            toast("查看文件失败");
        }
        // toast has already dismissed the dialog when activity is set; this call repeats it.
        activity.dismissDialog();
    }

    /**
     * 跳转查看发票页
     *
     * @param context
     * @param pdfUrl        下载后的本地路径
     * @param url           pdf地址
     */
    private void toInvoiceDetail(Context context, String pdfUrl, String url) {
        // "url" replaces the route's earlier "url" value with the downloaded address.
        routerModel.addParams("pdf_path", pdfUrl);
        routerModel.addParams("url", url);
        // Marks this intercept as passed before BARouter.start runs the route again.
        routerModel.addSuccessIntercept(intercept);
        BARouter.start(context, routerModel);
    }


    private void toast(String text) {
        // Any text dismisses the dialog first; empty text shows no toast.
        if (activity != null) {
            activity.dismissDialog();
        }
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showToastCenter(text);
        }
    }
}
