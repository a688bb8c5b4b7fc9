/*
 * Exposes two mini-program APIs that return a signed-in user's third-party openid, avatar and
 * nickname, one for Alipay and one for WeChat. Each call checks the runtime and activity, parses
 * the params JSON and reads the "cb" callback name. It then asks for the matching authorization
 * scope. Once authorized, it fetches a result Bundle and renames provider-specific keys into one
 * shared JSON shape. All results after the synchronous checks reach the caller only through
 * invokeCallback with that "cb" name.
 */
package com.baidu.swan.bdprivate.api;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.SwanAppIntentUtils;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.baidu.swan.bdprivate.openid.GetThirdPartyOpenIdUtils;

import org.json.JSONObject;

/**
 * 获取第三方openid相关的api
 */
public class GetThirdPartyOpenIdApi extends SwanBaseApi {

    /**
     * Fallback error code, used when the result bundle carries a non-empty "failMsg" but no
     * "errCode" value.
     */
    public static final int KEY_DEFAULT_CODE = 100000;
    /**
     * Bundle keys each provider uses for the nickname, avatar and openid. They differ per
     * provider, so each method reads its own set.
     */
    public static final String KEY_WX_NAME = "nickname";
    public static final String KEY_ALIPAY_NAME = "nick_name";
    public static final String KEY_WX_AVATAR = "headimgurl";
    public static final String KEY_ALIPAY_AVATAR = "avatar";
    public static final String KEY_WX_OPENID = "openid";
    public static final String KEY_ALIPAY_OPENID = "alipay_user_id";

    /**
     * Output JSON keys shared by both methods, so callers get the same shape whichever provider
     * answered.
     */
    public static final String KEY_OPENID = "openId";
    public static final String KEY_AVATAR = "avatarUrl";
    public static final String KEY_NAME = "nickName";

    public static final String TAG = "GetThirdPartyOpenIdApi";

    public static final String GET_WX_OPENID_WHITELIST_NAME = "swanAPI/getWXOpenId";
    public static final String GET_WX_OPENID_API_NAME = "getWXOpenId";
    public static final String GET_ALIPAY_OPENID_WHITELIST_NAME = "swanAPI/getAlipayUserId";
    public static final String GET_ALIPAY_OPENID_API_NAME = "getAlipayUserId";

    public GetThirdPartyOpenIdApi(@NonNull ISwanApiContext context) {
        super(context);
    }

    /**
     * 获取支付宝用户id
     *
     * @param params 入参
     * @return 出参
     */
    @BindApi(module = "PrivateBusiness", name = GET_ALIPAY_OPENID_API_NAME, whitelistName =
            GET_ALIPAY_OPENID_WHITELIST_NAME)
    public SwanApiResult getAlipayUserId(String params) {
        // Synchronous checks run in order: runtime, activity, params, then "cb". The first failure
        // is returned directly and no callback is invoked.
        logInfo("#getAlipayUserId", false);
        final SwanApp appOrNull = SwanApp.getOrNull();
        if (appOrNull == null) {
            return new SwanApiResult(1001, "null swan runtime");
        }

        final Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return new SwanApiResult(1001, "null swan activity");
        }
        // The parsed JSONObject in the pair's second slot is read only after the first slot
        // reports success.
        Pair<SwanApiResult, JSONObject> parseResult = parseJson(params);
        SwanApiResult apiResult = parseResult.first;
        if (!apiResult.isSuccess()) {
            return apiResult;
        }

        // "cb" names the callback that invokeCallback uses for every asynchronous outcome, so an
        // empty value is rejected with 201 before authorization starts.
        final String cb = parseResult.second.optString("cb");
        if (TextUtils.isEmpty(cb)) {
            return new SwanApiResult(201, "empty cb");
        }

        // The scope string selects which authorization is checked or requested; the outcome
        // arrives later in onCallback.
        appOrNull.getSetting().checkOrAuthorize(activity, "scope_get_alipay_openid",
                new TypedCallback<TaskResult<Authorize.Result>>() {
                    @Override
                    public void onCallback(TaskResult<Authorize.Result> result) {
                        if (OAuthUtils.isAuthorizeOk(result)) {
                            GetThirdPartyOpenIdUtils.getAlipayUserIdAnyProcess(activity, new
                                    TypedCallback<Bundle>() {
                                @Override
                                public void onCallback(Bundle bundle) {
                                    // A null bundle ends the flow here without calling
                                    // invokeCallback, so the caller gets no asynchronous result
                                    // for this request.
                                    if (bundle == null) {
                                        return;
                                    }
                                    String failMsg = SwanAppIntentUtils.safeGetString(bundle, "failMsg");
                                    // A non-empty "failMsg" takes precedence over any openid
                                    // fields. For example, failMsg "x" with no errCode yields a
                                    // result of (100000, "x").
                                    if (!TextUtils.isEmpty(failMsg)) {
                                        int errCode = SwanAppIntentUtils.safeGetInt(bundle,
                                                "errCode", KEY_DEFAULT_CODE);
                                        invokeCallback(cb, new SwanApiResult(errCode, failMsg));
                                        return;
                                    }
                                    // On success the Alipay keys are renamed: "alipay_user_id"
                                    // becomes "openId", "avatar" becomes "avatarUrl" and
                                    // "nick_name" becomes "nickName", with status 0.
                                    JSONObject jsonObject = new JSONObject();
                                    SwanAppJSONUtils.setValue(jsonObject, KEY_OPENID, SwanAppIntentUtils.safeGetString
                                            (bundle, KEY_ALIPAY_OPENID));
                                    SwanAppJSONUtils.setValue(jsonObject, KEY_AVATAR, SwanAppIntentUtils.safeGetString
                                            (bundle, KEY_ALIPAY_AVATAR));
                                    SwanAppJSONUtils.setValue(jsonObject, KEY_NAME, SwanAppIntentUtils.safeGetString
                                            (bundle, KEY_ALIPAY_NAME));
                                    invokeCallback(cb, new SwanApiResult(0, "success",
                                            jsonObject));
                                }
                            });
                        } else {
                            // When authorization is not granted, the authorization task's error
                            // code is passed to the callback together with the message OAuthUtils
                            // maps it to.
                            int errCode = result.getErrorCode();
                            OAuthUtils.getErrorMessage(errCode);
                            invokeCallback(cb, new SwanApiResult(errCode, OAuthUtils.getErrorMessage(errCode)));
                        }
                    }
                });
        // This ok only means the request was accepted; the real result is delivered later through
        // "cb".
        return SwanApiResult.ok();
    }

    /**
     * 获取微信用户openid
     *
     * @param params 入参
     * @return 出参
     */
    @BindApi(module = "PrivateBusiness", name = GET_WX_OPENID_API_NAME, whitelistName = GET_WX_OPENID_WHITELIST_NAME)
    public SwanApiResult getWXOpenId(String params) {
        // Follows the same sequence and error codes as getAlipayUserId, differing only in the
        // scope, the fetch call and the bundle keys read.
        logInfo("#getWXOpenId", false);
        final SwanApp appOrNull = SwanApp.getOrNull();
        if (appOrNull == null) {
            return new SwanApiResult(1001, "null swan runtime");
        }

        final Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return new SwanApiResult(1001, "null swan activity");
        }
        Pair<SwanApiResult, JSONObject> parseResult = parseJson(params);
        SwanApiResult apiResult = parseResult.first;
        if (!apiResult.isSuccess()) {
            return apiResult;
        }

        final String cb = parseResult.second.optString("cb");
        if (TextUtils.isEmpty(cb)) {
            return new SwanApiResult(201, "empty cb");
        }
        // Uses the WeChat scope, so this authorization is tracked apart from the Alipay one.
        appOrNull.getSetting().checkOrAuthorize(activity, "scope_get_wx_openid",
                new TypedCallback<TaskResult<Authorize.Result>>() {
                    @Override
                    public void onCallback(TaskResult<Authorize.Result> result) {
                        if (OAuthUtils.isAuthorizeOk(result)) {
                            GetThirdPartyOpenIdUtils.getWXOpenIdAnyProcess(activity, new
                                    TypedCallback<Bundle>() {
                                        @Override
                                        public void onCallback(Bundle bundle) {
                                            // As in the Alipay path, a null bundle returns without
                                            // notifying "cb".
                                            if (bundle == null) {
                                                return;
                                            }
                                            String failMsg = SwanAppIntentUtils.safeGetString(bundle, "failMsg");
                                            // The error branch works the same way: a present
                                            // failMsg is reported with errCode, or with 100000 if
                                            // errCode is absent.
                                            if (!TextUtils.isEmpty(failMsg)) {
                                                int errCode = SwanAppIntentUtils.safeGetInt(bundle,
                                                        "errCode", KEY_DEFAULT_CODE);
                                                invokeCallback(cb, new SwanApiResult(errCode, failMsg));
                                                return;
                                            }
                                            // WeChat keys are renamed: "openid" becomes "openId",
                                            // "headimgurl" becomes "avatarUrl" and "nickname"
                                            // becomes "nickName".
                                            JSONObject jsonObject = new JSONObject();
                                            SwanAppJSONUtils.setValue(jsonObject, KEY_OPENID, SwanAppIntentUtils
                                                    .safeGetString(bundle, KEY_WX_OPENID));
                                            SwanAppJSONUtils.setValue(jsonObject, KEY_AVATAR, SwanAppIntentUtils
                                                    .safeGetString(bundle, KEY_WX_AVATAR));
                                            SwanAppJSONUtils.setValue(jsonObject, KEY_NAME, SwanAppIntentUtils
                                                    .safeGetString(bundle, KEY_WX_NAME));
                                            invokeCallback(cb, new SwanApiResult(0, "success",
                                                    jsonObject));
                                        }
                                    });
                        } else {
                            // The authorization failure code and its mapped message go to the
                            // callback unchanged.
                            int errCode = result.getErrorCode();
                            OAuthUtils.getErrorMessage(errCode);
                            invokeCallback(cb, new SwanApiResult(errCode, OAuthUtils.getErrorMessage(errCode)));
                        }
                    }
                });
        // Returned right after authorization is started; the outcome reaches the caller only via
        // "cb".
        return SwanApiResult.ok();
    }

    @Override
    public String getApiModule() {
        return "PrivateBusiness";
    }

    /**
     * Tag used by logInfo calls such as "#getWXOpenId".
     */
    @Override
    public String getLogTag() {
        return TAG;
    }
}
