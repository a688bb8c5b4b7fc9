/*
 * Exposes a mini-program API that, once the user grants the "scope_get_sim_phone_token" scope,
 * fetches a SIM phone token and carrier operator and reports them to the caller's callback as
 * JSON. getSimPhoneToken parses the common parameters, checks authorization, builds a scene string
 * from the app key, then hands off to getSimPhoneTokenAnyProgress. That method either calls the
 * account adapter directly in the main process or sends the scene over the message channel to
 * GetSimPhoneTokenDelegation. Both paths end in a Bundle whose "sim_info" string parseSimInfo
 * reduces to token and operator. The call itself returns ok at once, and the real outcome arrives
 * later through the callback name.
 */
package com.baidu.swan.bdprivate.api;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.sapi2.callback.inner.OneKeyLoginOptCallback;
import com.baidu.sapi2.result.OneKeyLoginOptResult;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.process.delegate.observe.event.SwanAppMessengerObserveEvent;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppDefaultMessengerObserver;
import com.baidu.swan.apps.process.messaging.channel.SwanAppMessageChannel;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.baidu.swan.bdprivate.account.GetSimPhoneTokenDelegation;
import com.baidu.swan.bdprivate.account.SwanAccountManager;

import org.json.JSONObject;

/**
 * 获取SIM卡信息
 */

public class SwanAppGetSimInfoApi extends SwanBaseApi {

    /**
     * Name under which the API is bound in the BindApi annotation below.
     */
    public static final String API_GET_SIM_PHONE_TOKEN = "getSimPhoneToken";

    /**
     * Prefix for the scene value; getSceneValue joins it to the app key with an underscore.
     */
    public static final String DEFAULT_SCENE = "baidu_mini_programs";
    public static final String KEY_SCENE = "scene";
    /**
     * Bundle key for the raw token JSON string; written in the main-process path and read back in
     * the result handler.
     */
    public static final String KEY_RESULT = "sim_info";
    /**
     * Message used for both failure cases reported with code 1001: an empty or missing Bundle, and
     * a result lacking token or operator.
     */
    public static final String FAIL_MSG = "Failed to get token or operator.";
    public static final String RESULT_KEY_TOKEN = "token";
    public static final String RESULT_KEY_OPERATOR = "operator";

    /**
     * 超时时间
     */
    public static final int TIME_OUT = 5000;

    /**
     * Whitelist entry the BindApi annotation ties to this API.
     */
    public static final String WHITELIST_GET_SIM_PHONE_TOKEN = "swanAPI/getSimPhoneToken";

    public static final String TAG = "SwanAppGetSimInfoApi";
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    public SwanAppGetSimInfoApi(@NonNull ISwanApiContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getApiModule() {
        return "PrivateAccount";
    }

    @NonNull
    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * 获取符合规范的scene
     *
     * @param appKey 小程序的appKey
     */
    final String getSceneValue(String appKey) {
        // For example, app key "abc" gives "baidu_mini_programs_abc".
        return DEFAULT_SCENE + "_" + appKey;
    }

    /**
     * Picks the path by process: the main process talks to the account adapter directly, and any
     * other process goes through the message channel. The delegation path may pass null to the
     * callback, but the main-process path always passes a Bundle.
     */
    final void getSimPhoneTokenAnyProgress(String scene, TypedCallback<Bundle> callback) {
        if (ProcessUtils.isMainProcess()) {
            getSimPhoneTokenMainProcess(scene, callback);
        } else {
            getSimPhoneTokenWithDelegation(scene, callback);
        }
    }

    public static void getSimPhoneTokenMainProcess(String scene,
                                                   @NonNull final TypedCallback<Bundle> callback) {
        // Runs a pre-fetch with the TIME_OUT value (5000) first, then requests the one-key login
        // token from onFinish. The OneKeyLoginOptResult is not inspected, so the token request
        // follows whatever the pre-fetch outcome.
        SwanAccountManager.getAccountAdapter().preGetPhoneInfo(AppRuntime.getAppContext(), scene,
                TIME_OUT, true, new OneKeyLoginOptCallback() {
                    @Override
                    public void onFinish(OneKeyLoginOptResult result) {
                        SwanAccountManager.getAccountAdapter().getOneKeyLoginToken(
                                new OneKeyLoginSdkCall.TokenListener() {
                                    @Override
                                    public void onGetTokenComplete(JSONObject object) {
                                        Bundle result = new Bundle();
                                        // A null JSON object leaves the Bundle empty, and the
                                        // handler in getSimPhoneToken reports an empty Bundle as a
                                        // 1001 failure.
                                        if (object != null) {
                                            result.putString(KEY_RESULT, object.toString());
                                        }
                                        callback.onCallback(result);
                                    }
                                });
                    }
                });
    }

    /**
     * Sends the scene under KEY_SCENE, and expects the reply's payload nested under
     * "delegation_result".
     */
    private void getSimPhoneTokenWithDelegation(String scene, final TypedCallback<Bundle> callback) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SCENE, scene);
        SwanAppMessageChannel
                .sendMessageToServer(bundle, GetSimPhoneTokenDelegation.class,
                        new SwanAppDefaultMessengerObserver() {
                            @Override
                            public void onEvent(@NonNull SwanAppMessengerObserveEvent event) {
                                Bundle result = event.getResult();
                                // A missing or empty reply is passed on as null, which the result
                                // handler treats as failure 1001.
                                if (result != null && !result.isEmpty()) {
                                    callback.onCallback(
                                            result.getBundle("delegation_result"));
                                } else {
                                    callback.onCallback(null);
                                }
                            }
                        });
    }

    /**
     * Returns a new object holding only token and operator, and only when both are non-empty;
     * other keys in the input are dropped. For example, {"token":"t","operator":""} yields null
     * and {"token":"t","operator":"o","x":1} yields {"token":"t","operator":"o"}.
     */
    final JSONObject parseSimInfo(String resultStr) {
        JSONObject resultJson = SwanAppJSONUtils.parseString(resultStr);
        String token = resultJson.optString(RESULT_KEY_TOKEN);
        String operator = resultJson.optString(RESULT_KEY_OPERATOR);
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(operator)) {
            return null;
        }
        JSONObject result = new JSONObject();
        SwanAppJSONUtils.setValue(result, RESULT_KEY_TOKEN, token);
        SwanAppJSONUtils.setValue(result, RESULT_KEY_OPERATOR, operator);
        return result;
    }

    /**
     * 获取SIM卡信息
     */
    @BindApi(module = "PrivateAccount", name = API_GET_SIM_PHONE_TOKEN, whitelistName = WHITELIST_GET_SIM_PHONE_TOKEN)
    public SwanApiResult getSimPhoneToken(String params) {
        logInfo("#getSimPhoneToken", false);
        // The handler returns ok synchronously, and every later success or failure is delivered
        // through cb.
        return handleParseCommonParam(params, true, false, true, new CommonApiHandler() {
            @Override
            public SwanApiResult handle(SwanApp swanApp, Activity activity,
                                        @NonNull final JSONObject param, final String cb) {
                // Final copy so the app key can be read inside the anonymous authorization
                // callback.
                final SwanApp app = swanApp;
                swanApp.getSetting()
                        .checkOrAuthorize(getContext(), "scope_get_sim_phone_token",
                                new TypedCallback<TaskResult<Authorize.Result>>() {
                                    @Override
                                    public void onCallback(TaskResult<Authorize.Result> result) {
                                        // A denied or failed authorization ends here with code
                                        // 10005, and no token request is made.
                                        if (!OAuthUtils.isAuthorizeOk(result)) {
                                            invokeCallback(cb, new SwanApiResult(10005,
                                                    "system deny"));
                                            return;
                                        }
                                        // The scene is built only after authorization succeeds,
                                        // from this app's key.
                                        String scene = getSceneValue(app.getAppKey());
                                        TypedCallback<Bundle> callback =
                                                new TypedCallback<Bundle>() {
                                                    @Override
                                                    public void onCallback(Bundle bundle) {
                                                        // A null Bundle comes from the delegation path when
                                                        // it gets no reply, and an empty one comes when the
                                                        // SDK returned no JSON.
                                                        if (bundle != null && !bundle.isEmpty()) {
                                                            String rawResult =
                                                                    bundle.getString(KEY_RESULT);
                                                            JSONObject resultJsonObject =
                                                                    parseSimInfo(rawResult);
                                                            // Null means the raw result lacked a non-empty token
                                                            // or operator, so it is reported with the same 1001
                                                            // code as an empty Bundle.
                                                            if (resultJsonObject == null) {
                                                                invokeCallback(cb,
                                                                        new SwanApiResult(1001,
                                                                                FAIL_MSG));
                                                            } else {
                                                                invokeCallback(cb,
                                                                        new SwanApiResult(0,
                                                                                resultJsonObject));
                                                            }
                                                        } else {
                                                            invokeCallback(cb, new SwanApiResult(
                                                                    1001, FAIL_MSG));
                                                        }
                                                    }
                                                };
                                        // Starts the token fetch, and the callback above turns its
                                        // Bundle into the final result for cb.
                                        getSimPhoneTokenAnyProgress(scene, callback);
                                    }
                                });
                // Returned before the authorization check and token fetch complete.
                return SwanApiResult.ok();
            }
        });
    }
}
