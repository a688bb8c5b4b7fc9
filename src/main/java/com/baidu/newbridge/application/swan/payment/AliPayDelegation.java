/*
 * Runs an Alipay payment inside an activity delegation. A caller builds the params with
 * createExecParams, which stores the order info under "order_info". onExec posts a blocking
 * PayTask.payV2 call to the IO executor and hands the result map back through a Handler. The
 * Handler converts "resultStatus" with compareAliPayResult, puts the code and the raw map text
 * into mResult, and then calls finish.
 */
package com.baidu.newbridge.application.swan.payment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityDelegation;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;

import java.util.Map;

/**
 * 支付宝支付代理活动
 *
 */
public class AliPayDelegation extends ActivityDelegation {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    public static final String TAG = "BaiFuBaoPayDelegation";

    /**
     * 支付宝支付状态码 支付成功
     */
    public static final int ALI_PAY_SUCCESS = 9000;
    /**
     * 支付宝支付状态码 交易中
     */
    public static final int ALI_PAY_PAYING = 8000;
    /**
     * 支付宝支付状态码 用户主动取消
     */
    public static final int ALI_PAY_CANCEL = 6001;

    public static final int SDK_PAY_FLAG = 1;

    public static final String BUNDLE_ORDER_INFO_KEY = "order_info";

    public static final String RESULT_CODE = "status_code";

    public static final String RESULT_DATA = "params";


    /**
     * @param data 订单信息
     * @return 执行参数
     */
    public static Bundle createExecParams(String data) {
        Bundle para = new Bundle();
        para.putString(BUNDLE_ORDER_INFO_KEY, data);
        return para;
    }

    @Override
    public boolean onExec() {
        if (mParams.isEmpty()) {
            return false; // 没有传递参数
        }

        // A Handler made with no arguments is bound to the Looper of the thread that calls onExec,
        // so handleMessage runs on that thread and not on the IO thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int resultCode;
                try {
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    // For example, "9000" parses to 9000 and maps to 0; a missing key or a
                    // non-numeric value throws and falls through to code 6.
                    resultCode = compareAliPayResult(Integer.valueOf(resultMap.get("resultStatus").toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    resultCode = 6;
                }

                mResult.putInt(RESULT_CODE, resultCode);
                mResult.putString(RESULT_DATA, msg.obj.toString());
                finish();
            }
        };

        SwanAppExecutorUtils.postOnIO(new Runnable() {
            @Override
            public void run() {
                // When the delegation is not legal, no message is sent, so this path never calls
                // finish.
                if (!isLegal()) {
                    return;
                }
                String orderInfo = mParams.getString(BUNDLE_ORDER_INFO_KEY);
                final PayTask alipay = new PayTask(getAgent());
                // payV2 blocks until the payment flow ends, which is why this call runs on the IO
                // executor.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }, "aliPay");

        // onExec returns false here; the result arrives later through mResult and finish in
        // handleMessage.
        return false;
    }

    @Override
    public void onAgentDestroy() {
        super.onAgentDestroy();
        // Dropping the agent means the pending IO task no longer refers to the destroyed activity.
        setAgent(null);
    }

    /**
     * Maps Alipay status codes to result codes: 9000 gives 0, 8000 gives 1, 6001 gives 2, and any
     * other value, such as 1234, gives 6.
     */
    public static int compareAliPayResult(int statusCode) {
        int resultCode;
        switch (statusCode) {
            case ALI_PAY_SUCCESS:
                resultCode = 0;
                break;
            case ALI_PAY_PAYING:
                resultCode = 1;
                break;
            case ALI_PAY_CANCEL:
                resultCode = 2;
                break;
            default:
                resultCode = 6;
                break;
        }
        return resultCode;
    }


}
