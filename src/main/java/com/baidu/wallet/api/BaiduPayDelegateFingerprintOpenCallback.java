/*
 * Maps the result of turning fingerprint payment on to a code for the listener. A result of 0
 * means success and sends 2100 with a fixed message. A result of 1 (cancel), 2 (failure) or any
 * other value sends 2102. Only 0, 1 and 2 log a statistics event, and only 0 tells the delegate
 * that the switch changed. The fingerprint pay object is destroyed after every result.
 */
package com.baidu.wallet.api;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.wallet.paysdk.fingerprint.FingerprintCallback;
import com.baidu.wallet.paysdk.fingerprint.IFingerprintPay;
import com.baidu.wallet.paysdk.fingerprint.StockCompanyClickListener;
import com.dxmpay.apollon.utils.ResUtils;
import com.dxmpay.wallet.statistics.api.StatisticManager;

public class BaiduPayDelegateFingerprintOpenCallback implements FingerprintCallback {
    private final BaiduPayDelegate baiduPayDelegate;
    private final IFingerprintPay fingerprintPay;
    private final Activity activity;
    private final StockCompanyClickListener fingerprintPayResult;

    public BaiduPayDelegateFingerprintOpenCallback(BaiduPayDelegate baiduPayDelegate, StockCompanyClickListener fingerprintPayResult, Activity activity, IFingerprintPay fingerprintPay) {
        this.baiduPayDelegate = baiduPayDelegate;
        this.fingerprintPayResult = fingerprintPayResult;
        this.activity = activity;
        this.fingerprintPay = fingerprintPay;
    }

    @Override
    public void onAuthorizeResult(final IFingerprintPay.Action action, final int i, final String s) {
        if (i == 0) {
            StatisticManager.onEvent("fp_paysetting_open_success");
            BaiduPayDelegate.onFingerprintPaySwitched(baiduPayDelegate);
            // The incoming message s is not used here; a fixed string is sent instead.
            this.fingerprintPayResult.onResult(2100, "\u5f00\u901a\u6210\u529f");
        } else if (i == 1) {
            StatisticManager.onEvent("fp_paysetting_open_cancle");
            this.fingerprintPayResult.onResult(2102, s);
        } else if (i == 2) {
            StatisticManager.onEvent("fp_paysetting_open_failed");
            // A null or empty message is replaced by the string resource looked up through the
            // activity. For example, s = "" sends the text of
            // wallet_fp_try_too_many_times_try_later.
            this.fingerprintPayResult.onResult(2102, (TextUtils.isEmpty(s) ? ResUtils.getString(this.activity, "wallet_fp_try_too_many_times_try_later") : s));
        } else {
            // Unrecognised result codes are passed on as 2102 and log no event.
            this.fingerprintPayResult.onResult(2102, s);
        }
        this.fingerprintPay.destory();
    }
}
