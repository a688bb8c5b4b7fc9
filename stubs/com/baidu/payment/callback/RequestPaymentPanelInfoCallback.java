/*
 * Stand-in for the payment SDK; every payment answers unpaid.
 */
package com.baidu.payment.callback;

public interface RequestPaymentPanelInfoCallback {

    void onError(String data);

    void onSuccess(String data);
}
