/*
 * Implements the getAutoSignInfo JS API, which returns the payment auto-sign channels for a token.
 * A call first checks or requests the scope_auto_sign_pay authorization, then rejects an empty
 * token, then makes sure the user is logged in and asks them to log in if needed. The lookup then
 * runs through PaymentManager directly in the main process, or is sent as a Bundle over the
 * message channel to GetAutoSignInfoDelegation from any other process. Both paths report through
 * GetAutoSignInfoCallback. A non-empty result is then parsed for its signChannels array before the
 * JS callback named by cb is invoked.
 */
package com.baidu.swan.apps.pay.autosign;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.payment.PaymentManager;
import com.baidu.payment.callback.RequestPaymentPanelInfoCallback;
import com.baidu.payment.model.PolyParamWrapper;
import com.baidu.swan.apps.SwanNative;
import com.baidu.swan.apps.account.SwanAppAccount;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.process.delegate.observe.event.SwanAppMessengerObserveEvent;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppDefaultMessengerObserver;
import com.baidu.swan.apps.process.messaging.channel.SwanAppMessageChannel;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.SwanAppIntentUtils;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.baidu.webkit.internal.utils.ProcessUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <pre>
 * register api: getAutoSignInfo
 * params: {
 *     token: string
 * }
 * </pre>
 */
public final class GetAutoSignInfoApi extends SwanBaseApi {
    public static final String API_GET_AUTO_SIGN_INFO = "getAutoSignInfo";
    public static final String AUTO_SIGN_CHANNELS_INFO = "signChannels";
    /**
     * Keys used to read the delegated reply Bundle: a boolean that tells success from failure, and
     * the string payload for either case.
     */
    public static final String CALLBACK_TYPE_FROM_POLYMER = "isSuccessCallback";
    public static final String DELEGATE_DATA = "delegate_data";
    public static final String ERR_MEG_LOGIN_FAIL = "login fail";
    public static final String ERR_MSG_EMPTY_TOKEN = "params check fail, token is empty";
    public static final String ERR_MSG_RESULT_NONE_INFO_FROM_POLYMER = "get signInfo fail";
    public static final String PARAMS_KEY_TOKEN = "token";
    public static final String SWAN_NATIVE_VERSION = "swanNativeVersion";
    public static final String WHITELIST_NAME_GET_AUTO_SIGN_INFO = "swanAPI/getAutoSignInfo";
    /**
     * The single shared instance; its getAutoSignInfo makes the direct PaymentManager request used
     * when running in the main process.
     */
    public static final Companion Companion = new Companion();

    @Override
    public String getLogTag() {
        return "GetAutoSignInfoApi";
    }

    @BindApi(module = "Payment", name = "getAutoSignInfo", whitelistName = WHITELIST_NAME_GET_AUTO_SIGN_INFO)
    public final SwanApiResult requestAutoSign(String params) {
        logInfo("#getAutoSignInfo", false);
        SwanApiResult handleParseCommonParam = handleParseCommonParam(params, true, false, true, new SwanBaseApi.CommonApiHandler() {

            @Override
            public SwanApiResult handle(SwanApp swanApp, Activity swanActivity, JSONObject paramsJo, String cb) {
                swanApp.getSetting().checkOrAuthorize(GetAutoSignInfoApi.this.getContext(), "scope_auto_sign_pay", new TypedCallback<TaskResult<Authorize.Result>>() {

                    @Override
                    public void onCallback(TaskResult<Authorize.Result> result) {
                        // A failed authorization is logged to file and returned to JS with the
                        // authorize error code and its message, which ends the call.
                        if (!OAuthUtils.isAuthorizeOk(result)) {
                            int errorCode = result.getErrorCode();
                            String errorMessage = OAuthUtils.getErrorMessage(errorCode);
                            String logTag = GetAutoSignInfoApi.this.getLogTag();
                            StringBuilder sb = new StringBuilder();
                            sb.append(GetAutoSignInfoApi.this.getLogTag());
                            sb.append(" failed:");
                            sb.append("auth fail(" + errorCode + ',' + errorMessage + ')');
                            SwanAppLog.logToFile(logTag, sb.toString());
                            GetAutoSignInfoApi.this.invokeCallback(cb, new SwanApiResult(errorCode, errorMessage));
                            return;
                        }
                        String token = paramsJo.optString("token");
                        // optString gives an empty string for a missing key, so an absent token
                        // and an empty token both end here with code 202.
                        if (token == null || token.length() == 0) {
                            GetAutoSignInfoApi.this.invokeCallback(cb, new SwanApiResult(202, ERR_MSG_EMPTY_TOKEN));
                            return;
                        }
                        SwanAppAccount account = swanApp.getAccount();
                        // Already logged in, so go straight to the lookup.
                        if (account.isLogin(swanActivity)) {
                            GetAutoSignInfoApi.this.doGetAutoSignInfo(token, cb);
                            return;
                        }
                        // Ask the user to log in first; the sign info is fetched only after a successful login
                        account.login(swanActivity, null, resultCode -> {
                            // Result code 0 means the login succeeded; any other code is reported
                            // as 10004 with the login fail message.
                            if (resultCode == 0) {
                                GetAutoSignInfoApi.this.doGetAutoSignInfo(token, cb);
                                return;
                            }
                            GetAutoSignInfoApi.this.invokeCallback(cb, new SwanApiResult(10004, ERR_MEG_LOGIN_FAIL));
                        });
                    }
                });
                // Returned right away, before authorization finishes; the real outcome reaches JS
                // later through invokeCallback with cb once the asynchronous authorize, login and
                // lookup steps complete.
                SwanApiResult ok = SwanApiResult.ok();
                return ok;
            }
        });
        return handleParseCommonParam;
    }

    /**
     * Maps the raw lookup outcome to JS results. A null or empty success string becomes code 10001
     * with the get signInfo fail message. A failure also reports 10001, with the given error, or
     * with that same message when the error is null or empty.
     */
    final void doGetAutoSignInfo(String token, String cb) {
        handleGetAutoSignInfo(token, new GetAutoSignInfoCallback() {

            @Override
            public void onSuccess(String result) {
                if (result == null || result.length() == 0) {
                    GetAutoSignInfoApi.this.invokeCallback(cb, new SwanApiResult(10001, ERR_MSG_RESULT_NONE_INFO_FROM_POLYMER));
                    return;
                }
                GetAutoSignInfoApi.this.handleGetAutoSignInfoApiCallback(result, cb);
            }

            @Override
            public void onFail(String error) {
                if (error == null || error.length() == 0) {
                    error = ERR_MSG_RESULT_NONE_INFO_FROM_POLYMER;
                }
                GetAutoSignInfoApi.this.invokeCallback(cb, new SwanApiResult(10001, error));
            }
        });
    }

    /**
     * Only a signChannels array counts as success, returned as code 0 with the array under
     * signChannels. If the key is missing or is not an array, code 10001 is reported instead.
     * Example: {"signChannels":[...]} passes, while {"signChannels":{}} fails.
     */
    final void handleGetAutoSignInfoApiCallback(String result, String cb) {
        JSONObject parseString = SwanAppJSONUtils.parseString(result);
        JSONArray optJSONArray = parseString.optJSONArray("signChannels");
        if (optJSONArray != null) {
            SwanApiResult swanApiResult = new SwanApiResult(0);
            swanApiResult.putData(AUTO_SIGN_CHANNELS_INFO, optJSONArray);
            invokeCallback(cb, swanApiResult);
            return;
        }
        invokeCallback(cb, new SwanApiResult(10001, ERR_MSG_RESULT_NONE_INFO_FROM_POLYMER));
    }

    private final void handleGetAutoSignInfo(String token, GetAutoSignInfoCallback listener) {
        getAutoSignInfoAnyProcess(token, listener);
    }

    /**
     * The payment request is made directly only when the current activity runs in the main
     * process; any other process asks the main-side delegation to make it.
     */
    private final void getAutoSignInfoAnyProcess(String token, GetAutoSignInfoCallback listener) {
        if (ProcessUtils.isMainProcess(Swan.get().getActivity())) {
            Companion.getAutoSignInfo(token, listener);
        } else {
            getAutoSignInfoWithDelegation(token, listener);
        }
    }

    /**
     * The token travels in the Bundle under the key token. The reply's isSuccessCallback flag
     * defaults to false, so a reply without that flag is treated as a failure.
     */
    private final void getAutoSignInfoWithDelegation(String token, GetAutoSignInfoCallback listener) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        SwanAppMessageChannel.sendMessageToServer(bundle, GetAutoSignInfoDelegation.class, new SwanAppDefaultMessengerObserver() {

            @Override
            public void onEvent(SwanAppMessengerObserveEvent event) {
                Bundle result = event.getResult();
                // With no reply Bundle, failure is reported with null, which doGetAutoSignInfo
                // replaces with the default message.
                if (result == null) {
                    listener.onFail((String) null);
                    return;
                }
                boolean safeGetBoolean = SwanAppIntentUtils.safeGetBoolean(result, GetAutoSignInfoApi.CALLBACK_TYPE_FROM_POLYMER, false);
                String safeGetString = SwanAppIntentUtils.safeGetString(result, GetAutoSignInfoApi.DELEGATE_DATA);
                if (safeGetBoolean) {
                    // The delegate_data string may still be null or empty here;
                    // doGetAutoSignInfo's onSuccess turns that into code 10001.
                    listener.onSuccess(safeGetString);
                } else {
                    listener.onFail(safeGetString);
                }
            }
        });
    }

    @Override
    public String getApiModule() {
        return "Payment";
    }

    public GetAutoSignInfoApi(ISwanApiContext swanApiContext) {
        super(swanApiContext);
    }

    public static final class Companion {

        public final void getAutoSignInfo(String token, GetAutoSignInfoCallback listener) {
            // Builds the poly params from two JSON objects: one carries the token, and the other
            // carries the native version under swanNativeVersion.
            PolyParamWrapper createPolyParamForSwan = PolyParamWrapper.createPolyParamForSwan(SwanAppJSONUtils.setValue(new JSONObject(), "token", token), SwanAppJSONUtils.setValue(new JSONObject(), GetAutoSignInfoApi.SWAN_NATIVE_VERSION, SwanNative.getVersion()));
            // Each PaymentManager outcome is passed straight to the listener: an error goes to
            // onFail and a success to onSuccess, both unchanged.
            new PaymentManager().requestAutoSignPanelInfo(createPolyParamForSwan, new RequestPaymentPanelInfoCallback() {

                @Override
                public void onError(String data) {
                    listener.onFail(data);
                }

                @Override
                public void onSuccess(String data) {
                    listener.onSuccess(data);
                }
            });
        }

        /**
         * Private, so the Companion field is the only instance.
         */
        private Companion() {
        }
    }
}
