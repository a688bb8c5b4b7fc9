/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import android.app.Activity;
import com.baidu.payment.callback.PayCallback;
import android.content.Context;
import org.json.JSONObject;

public interface ISwanAppPay {
    void aliPay(Activity activity, String str, PayCallback payCallback);

    void aliZhiMaPay(Context context, JSONObject jSONObject, PayCallback payCallback);

    void baiduPay(Activity activity, String str, PayCallback payCallback);

    void decpPay(Context context, JSONObject jSONObject, PayCallback payCallback);

    void weChatMiniProgramPay(Context context, JSONObject jSONObject, PayCallback payCallback);

    void weChatPay(Context context, JSONObject jSONObject, PayCallback payCallback);
}
