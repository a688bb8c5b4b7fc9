/*
 * Pays through a WeChat mini program. pay reads the appid from the order JSON, creates and
 * registers an OpenSDK API for it, checks that WeChat is installed and new enough, and sends a
 * launch request for the mini program named by userName, path and miniprogramType. Only a
 * successful send keeps the callback in the static sCallback. Every failure reports status 3 at
 * once with a StatusResult code. handleWxMiniProgramResult later parses the response's extMsg
 * JSON, reports either its own statusCode or the SDK error, and clears sCallback.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.poly.statistics.StatusResult;
import com.baidu.poly.util.Logger;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WeChatMiniProgramPayChannel {
    public static Interceptable $ic;
    /**
     * The "flag" value in extMsg that makes the handler trust the statusCode and result carried in
     * the message.
     */
    public static final String CASHIER_FLAG = "cashierSDK";
    public static final String KEY_APPID = "appid";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_MINIPROGRAM_TYPE = "miniprogramType";
    public static final String KEY_PATH = "path";
    public static final String KEY_RESULT = "result";
    public static final String KEY_SIGN = "sign";
    public static final String KEY_STATUS_CODE = "statusCode";
    public static final String KEY_USER_NAME = "userName";
    public static final int WX_PAY_CANCEL = -2;
    public static final int WX_PAY_FAILED = -1;
    public static final int WX_PAY_SUCCESS = 0;
    /**
     * Set only after sendReq succeeds, and cleared by handleWxMiniProgramResult after any response
     * it accepts.
     */
    public static ChannelPayCallback sCallback;
    public transient FieldHolder $fh;

    public WeChatMiniProgramPayChannel() {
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
            try {
                if (channelPayInfo != null && channelPayInfo.payInfo != null) {
                    String appId = channelPayInfo.payInfo.optString("appid");
                    // A missing or empty appid skips the launch and falls through to the -104
                    // report below.
                    if (!TextUtils.isEmpty(appId)) {
                        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, appId);
                        wxApi.registerApp(appId);
                        if (!wxApi.isWXAppInstalled()) {
                            // Duration 0 is Toast.LENGTH_SHORT; the toast is shown and the failure
                            // is also reported with code -101.
                            Toast.makeText(activity, "您没有安装微信，请选择其他支付方式", 0).show();
                            channelPayCallback.onResult(3, new StatusResult("-101", "没有安装微信").toString());
                            return;
                        } else if (wxApi.getWXAppSupportAPI() < 570425345) {
                            Toast.makeText(activity, "微信版本不支持，请选择其他支付方式", 0).show();
                            channelPayCallback.onResult(3, new StatusResult("-102", "微信版本不支持").toString());
                            return;
                        } else {
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = channelPayInfo.payInfo.optString("userName");
                            req.path = channelPayInfo.payInfo.optString("path");
                            req.miniprogramType = channelPayInfo.payInfo.optInt("miniprogramType");
                            // A false return from sendReq reports -404404 without storing the
                            // callback; a true return leaves the result to arrive through
                            // handleWxMiniProgramResult.
                            if (!wxApi.sendReq(req)) {
                                channelPayCallback.onResult(3, new StatusResult("-404404", "调起微信支付失败").toString());
                                return;
                            } else {
                                sCallback = channelPayCallback;
                                return;
                            }
                        }
                    }
                    channelPayCallback.onResult(3, new StatusResult("-104", "调起微信支付失败").toString());
                    return;
                }
                // Without pay info, the message is a plain string rather than a StatusResult.
                channelPayCallback.onResult(3, "wx pay info error");
            } catch (Throwable e) {
                // A throwable from any SDK or JSON call reports -404404, but only when a callback
                // was given.
                if (channelPayCallback != null) {
                    channelPayCallback.onResult(3, new StatusResult("-404404", "调起微信支付失败").toString());
                }
                Logger.error("WeChatPay Error", e);
            }
        }
    }

    public static void handleWxMiniProgramResult(Context context, BaseResp baseResp) {
        Interceptable interceptable = $ic;
        // Null responses, responses of another class and those whose type is not 19 are ignored
        // entirely and leave sCallback pending.
        if ((interceptable == null || interceptable.invokeLL(65537, null, context, baseResp) == null) && baseResp != null && (baseResp instanceof WXLaunchMiniProgram.Resp) && 19 == ((WXLaunchMiniProgram.Resp) baseResp).getType()) {
            String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            try {
                // A null or unparsable extMsg throws here; the catch below then reports status 3
                // with the SDK's errCode and errStr.
                JSONObject respJson = new JSONObject(extMsg);
                Logger.debug("respJson:" + respJson.toString());
                String flag = respJson.optString(KEY_FLAG, "");
                // statusCode defaults to -1 when absent and is used unchanged as the status. For
                // example, {"flag":"cashierSDK","statusCode":0,"result":"ok"} reports status 0.
                int statusCode = respJson.optInt(KEY_STATUS_CODE, -1);
                String result = respJson.optString("result", "");
                if (TextUtils.equals(CASHIER_FLAG, flag)) {
                    ChannelPayCallback callback = sCallback;
                    if (callback != null) {
                        callback.onResult(statusCode, new StatusResult(statusCode, result).toString());
                    }
                } else {
                    // Any other flag reports failure (3) using the SDK's errCode and errStr, not
                    // the message fields.
                    ChannelPayCallback callback = sCallback;
                    if (callback != null) {
                        callback.onResult(3, new StatusResult(baseResp.errCode, baseResp.errStr).toString());
                    }
                }
            } catch (Exception e) {
                Logger.debug("WeChatMiniProgramPayChannel:" + e.getMessage());
                ChannelPayCallback callback = sCallback;
                if (callback != null) {
                    callback.onResult(3, new StatusResult(baseResp.errCode, baseResp.errStr).toString());
                }
            }
            // Cleared after every accepted response, including parse failures, so later responses
            // find no callback.
            sCallback = null;
        }
    }
}
