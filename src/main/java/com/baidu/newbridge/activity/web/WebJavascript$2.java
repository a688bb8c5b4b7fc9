/*
 * Pay-result listener for the H5 pay flow started by WebJavascript.doToPayPop. Success reloads the
 * page, failure finishes the host activity unless the model keeps it in the page, and cancelling
 * the dialog reloads. Both success and failure post a WebViewPayEvent on the default EventBus so
 * subscribers elsewhere learn the outcome.
 */
package com.baidu.newbridge.activity.web;

import com.baidu.newbridge.activity.model.H5PayModel;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.WebViewPayEvent;
import com.baidu.newbridge.utils.UrlUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class WebJavascript$2 extends IOnPayListener {
    public final WebJavascript webJavascript;
    public final H5PayModel payModel;

    public WebJavascript$2(WebJavascript webJavascript, H5PayModel h5PayModel) {
        this.webJavascript = webJavascript;
        this.payModel = h5PayModel;
    }

    @Override
    public void onPaySuccess(long orderId) {
        // A nonzero id is written into the current URL before reloading; for id 42 the appended
        // query text is orderstatus=3&orderid=42. An id of 0 falls back to a plain reload.
        if (orderId != 0) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("orderstatus=3&");
            stringBuffer.append("orderid=").append(orderId);
            stringBuffer.append("");
            String appendUrl = UrlUtils.appendUrl(this.webJavascript.fragment.mWebView.getUrl(), stringBuffer.toString());
            StringBuffer stringBuffer2 = new StringBuffer();
            // Gson turns the URL into a quoted, escaped JavaScript string literal; replaceState
            // changes the address without navigating, then location.reload loads that new address.
            stringBuffer2.append("history.replaceState(null, '', ").append(new Gson().toJson(appendUrl)).append("); ");
            stringBuffer2.append("location.reload();");
            this.webJavascript.fragment.mWebView.evaluateJavascript(stringBuffer2.toString(), null);
        } else {
            this.webJavascript.fragment.mWebView.reload();
        }
        EventBus.getDefault().post(new WebViewPayEvent());
    }

    @Override
    public void onPayFail(long orderId) {
        if (!this.payModel.isCloseInPage()) {
            this.webJavascript.fragment.getHostActivity().finish();
        }
        WebViewPayEvent webViewPayEvent = new WebViewPayEvent();
        // The failure event carries result 3, while the success path posts the event with its
        // default result.
        webViewPayEvent.result = 3;
        EventBus.getDefault().post(webViewPayEvent);
    }

    @Override
    public void payDialogCancel() {
        this.webJavascript.fragment.mWebView.reload();
    }
}
