/*
 * Pay-result listener for the business pay flow started by WebJavascript.doToBusinessPayPop:
 * success reloads the web view, and cancelling the dialog finishes the host activity unless the
 * model's isCloseInPage is set.
 */
package com.baidu.newbridge.activity.web;

import com.baidu.newbridge.activity.model.H5BusinessPayModel;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;

public class WebJavascript$3 extends IOnPayListener {
    public final WebJavascript webJavascript;
    public final H5BusinessPayModel payModel;

    public WebJavascript$3(WebJavascript webJavascript, H5BusinessPayModel h5BusinessPayModel) {
        this.webJavascript = webJavascript;
        this.payModel = h5BusinessPayModel;
    }

    @Override
    public void onPaySuccess(long orderId) {
        this.webJavascript.fragment.mWebView.reload();
    }

    @Override
    public void payDialogCancel() {
        if (!this.payModel.isCloseInPage()) {
            this.webJavascript.fragment.getHostActivity().finish();
        }
    }
}
