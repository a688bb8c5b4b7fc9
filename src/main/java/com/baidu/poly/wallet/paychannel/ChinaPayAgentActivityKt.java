/*
 * Starts a UnionPay payment. startPay copies the order's "tn" field into an intent extra, installs
 * the caller's callback in ChinaPayAgentActivity's static field through its Companion, and starts
 * that activity. The constants give the intent keys and the pay_result values the activity
 * compares against. A null order JSON reports status 3 with UNION_PAY_INFO_ERROR at once and
 * starts nothing.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;
import android.content.Intent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.json.JSONObject;

public final class ChinaPayAgentActivityKt {
    public static Interceptable $ic;
    /**
     * CANCEL and SUCCESS are matched case-insensitively against the pay_result extra in
     * ChinaPayAgentActivity.onActivityResult.
     */
    public static final String CANCEL = "cancel";
    public static final String KEY_ORDER_INFO = "orderInfo";
    public static final String KEY_PAY_CHANNEL = "payChannel";
    public static final String KEY_PAY_RESULT = "pay_result";
    public static final String SUCCESS = "success";
    public static final String UNION_PAY_INFO_ERROR = "union_pay_info_null_error";
    public transient FieldHolder $fh;

    public static final void startPay(Activity activity, JSONObject jsonObject, ChannelPayCallback channelPayCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65536, null, activity, jsonObject, channelPayCallback) == null) {
            if (jsonObject != null) {
                Intent intent = new Intent(activity, ChinaPayAgentActivity.class);
                intent.putExtra(KEY_ORDER_INFO, jsonObject.optString("tn"));
                // The callback is installed before startActivity so it is in place when the result
                // arrives; calling again before a result replaces the pending callback.
                ChinaPayAgentActivity.Companion.setCallback$default_pay_release(channelPayCallback);
                activity.startActivity(intent);
            } else if (channelPayCallback != null) {
                channelPayCallback.onResult(3, UNION_PAY_INFO_ERROR);
            }
        }
    }
}
