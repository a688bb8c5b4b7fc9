/*
 * Continues a pre-cashier payment after login. On success it starts the pre-cashier pay with the
 * order, pay callback, map and create-order response captured here, then clears the delegate's
 * login proxy. On failure, code 603 retries login through that same proxy. Any other failure only
 * clears the proxy, so no payment starts and the pay callback is not called here.
 */
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.android.pay.PayCallBack;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.baidu.wallet.paysdk.datamodel.PrecashierCreateOrderResponse;

import java.util.Map;

public class BaiduPayDelegateLoginCallback implements ILoginBackListener {
    private final PrecashierCreateOrderResponse response;
    private final BaiduPayDelegate baiduPayDelegate;
    private final Context context;
    private final String orderInfo;
    private final PayCallBack payCallBack;
    private final Map map;

    public BaiduPayDelegateLoginCallback(BaiduPayDelegate baiduPayDelegate, Context context, String orderInfo, PayCallBack payCallBack, Map map, PrecashierCreateOrderResponse response) {
        this.baiduPayDelegate = baiduPayDelegate;
        this.context = context;
        this.orderInfo = orderInfo;
        this.payCallBack = payCallBack;
        this.map = map;
        this.response = response;
    }

    @Override
    public void onFail(final int code, final String s) {
        if (code == 603) {
            // The proxy is left set, because it is handed back to onlyLogin and receives the
            // retried login's result.
            com.dxmpay.wallet.api.WalletLoginHelper.getInstance().onlyLogin(BaiduPayDelegate.getLoginBackListenerProxy(this.baiduPayDelegate));
        } else {
            BaiduPayDelegate.setLoginBackListenerProxy(this.baiduPayDelegate, null);
        }
    }

    @Override
    public void onSuccess(final int code, final String s) {
        BaiduPay.getInstance().doPrecashierPay(this.context, this.orderInfo, this.payCallBack, this.map, this.response);
        // The proxy is cleared only after the pay call returns.
        BaiduPayDelegate.setLoginBackListenerProxy(this.baiduPayDelegate, null);
    }
}
