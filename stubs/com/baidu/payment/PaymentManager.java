/*
 * Stand-in for the payment SDK; every payment answers unpaid.
 */
package com.baidu.payment;

import com.baidu.payment.callback.RequestPaymentPanelInfoCallback;
import com.baidu.payment.model.PolyParamWrapper;

public class PaymentManager {
    public void onError(String data) {
    }

    public void onSuccess(String data) {
    }

    public Object requestAutoSignPanelInfo(PolyParamWrapper polyParamWrapper, RequestPaymentPanelInfoCallback requestPaymentPanelInfoCallback) {
        return null;
    }
}
