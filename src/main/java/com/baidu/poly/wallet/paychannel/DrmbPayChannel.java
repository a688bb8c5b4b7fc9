/*
 * Pays through the digital-currency wallet app. pay opens a URI built from the order's "scheme"
 * field and keeps the callback in the static sCallback. handleDrmbResult later receives the intent
 * that comes back, maps its procSts value to a status, and reports the four result fields as JSON
 * wrapped in a StatusResult. Because the callback is static, only one pending payment is tracked,
 * and a new pay call replaces one that has not been reported.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.poly.statistics.StatusResult;
import com.baidu.poly.util.Logger;
import com.baidu.poly.util.OpenApp;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

public class DrmbPayChannel {
    public static Interceptable $ic;
    /**
     * pay appends "?" and the order's "scheme" value to this base URI.
     */
    public static final String DECP_PAY_SCHEME = "dcep://uniwallet/unipay";
    public static final String DECP_PAY_STATUS_CANCEL = "0002";
    public static final String DECP_PAY_STATUS_FAIL = "0001";
    public static final String DECP_PAY_STATUS_SUCCESS = "0000";
    public static final String DECP_PAY_STATUS_SUCCESS_AND_PUSH_CHILD_WALLET_FAIL = "0004";
    public static final String DECP_PAY_STATUS_SUCCESS_AND_PUSH_CHILD_WALLET_SUCCESS = "0003";
    public static final String KEY_DECP_ORDER_NO = "orderNo";
    public static final String KEY_DECP_PROCESS_INFORMATION = "procInf";
    public static final String KEY_DECP_PROCESS_STATUS = "procSts";
    public static final String KEY_DECP_TRADE_DATE_TIME = "trdDtTm";
    public static final String KEY_SCHEME = "scheme";
    /**
     * Set by pay and consumed and cleared by handleDrmbResult.
     */
    public static ChannelPayCallback sCallback;
    public transient FieldHolder $fh;

    public DrmbPayChannel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    public void pay(Activity activity, ChannelPayInfo channelPayInfo, ChannelPayCallback channelPayCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048576, this, activity, channelPayInfo, channelPayCallback) == null) {
            if (channelPayInfo != null && channelPayInfo.payInfo != null) {
                OpenApp.openSchema(activity, "dcep://uniwallet/unipay?" + channelPayInfo.payInfo.optString(KEY_SCHEME, ""));
                sCallback = channelPayCallback;
                return;
            }
            // Missing channel info or payInfo reports status 3 at once and stores no callback.
            channelPayCallback.onResult(3, "drmb pay info error");
        }
    }

    public static void handleDrmbResult(Context context, Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65537, null, context, intent) == null) {
            // Starts as failure (3), so any unrecognised procSts, including a missing one, reports
            // 3.
            int i = 3;
            if (intent == null) {
                if (sCallback != null) {
                    // A null intent reports status 3 wrapped in a StatusResult.
                    StatusResult statusResult = new StatusResult(3, "数币返回失败");
                    sCallback.onResult(3, statusResult.toString());
                }
                return;
            }
            String orderNo = intent.getStringExtra(KEY_DECP_ORDER_NO);
            String processStatus = intent.getStringExtra(KEY_DECP_PROCESS_STATUS);
            String tradeDateTime = intent.getStringExtra(KEY_DECP_TRADE_DATE_TIME);
            String processInformation = intent.getStringExtra(KEY_DECP_PROCESS_INFORMATION);
            // "0000", "0003" and "0004" all count as success (0), "0002" is a cancel (2), and
            // "0001" or anything else stays 3.
            if ("0000".equals(processStatus) || DECP_PAY_STATUS_SUCCESS_AND_PUSH_CHILD_WALLET_SUCCESS.equals(processStatus) || DECP_PAY_STATUS_SUCCESS_AND_PUSH_CHILD_WALLET_FAIL.equals(processStatus)) {
                i = 0;
            } else if (DECP_PAY_STATUS_CANCEL.equals(processStatus)) {
                i = 2;
            }
            // JSONObject.put with a null value removes the key, so extras missing from the intent
            // are left out of the reported JSON.
            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put(KEY_DECP_ORDER_NO, orderNo);
                resultJson.put(KEY_DECP_PROCESS_STATUS, processStatus);
                resultJson.put(KEY_DECP_TRADE_DATE_TIME, tradeDateTime);
                resultJson.put(KEY_DECP_PROCESS_INFORMATION, processInformation);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.debug("resultJson:" + resultJson.toString());
            if (sCallback != null) {
                StatusResult statusResult2 = new StatusResult(i, resultJson.toString());
                // The status is passed both as the argument and inside the StatusResult string.
                sCallback.onResult(i, statusResult2.toString());
            }
            // Clearing makes a repeated delivery report nothing.
            sCallback = null;
        }
    }
}
