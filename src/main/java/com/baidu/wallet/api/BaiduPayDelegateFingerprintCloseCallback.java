/*
 * Reports the result of turning fingerprint payment off. An authorization result of 0 logs a
 * success event, tells the delegate that the switch changed and sends code 2200 with the message.
 * Any other result logs a failure event and sends 2201. The fingerprint pay object is destroyed
 * after either branch.
 */
package com.baidu.wallet.api;

import com.baidu.wallet.paysdk.fingerprint.FingerprintCallback;
import com.baidu.wallet.paysdk.fingerprint.IFingerprintPay;
import com.baidu.wallet.paysdk.fingerprint.StockCompanyClickListener;
import com.dxmpay.wallet.statistics.api.StatisticManager;

public class BaiduPayDelegateFingerprintCloseCallback implements FingerprintCallback {
    private final IFingerprintPay fingerprintPay;
    private final BaiduPayDelegate baiduPayDelegate;
    private final StockCompanyClickListener fingerprintPayResult;

    public BaiduPayDelegateFingerprintCloseCallback(BaiduPayDelegate baiduPayDelegate, StockCompanyClickListener fingerprintPayResult, IFingerprintPay fingerprintPay) {
        this.baiduPayDelegate = baiduPayDelegate;
        this.fingerprintPayResult = fingerprintPayResult;
        this.fingerprintPay = fingerprintPay;
    }

    @Override
    public void onAuthorizeResult(final IFingerprintPay.Action action, final int i, final String s) {
        if (i == 0) {
            StatisticManager.onEvent("fp_paysetting_close_success");
            // The delegate is told only on success, and before the listener receives 2200.
            BaiduPayDelegate.onFingerprintPaySwitched(baiduPayDelegate);
            this.fingerprintPayResult.onResult(2200, s);
        } else {
            StatisticManager.onEvent("fp_paysetting_close_failed");
            this.fingerprintPayResult.onResult(2201, s);
        }
        // Runs on every path after the listener has been called.
        this.fingerprintPay.destory();
    }
}
