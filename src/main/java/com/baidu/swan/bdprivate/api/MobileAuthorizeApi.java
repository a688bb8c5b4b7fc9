/*
 * Implements the "PrivateAccount" mini-program APIs for login state and phone numbers. They report
 * login and phone-binding status, bind a phone, authorize or query an encrypted phone number, read
 * shared authorization info for a scope, and open a service agreement page. Most entry points
 * parse the JSON params, require a non-empty "cb" callback name and return code 0 at once. The
 * real outcome arrives later, when invokeCallback sends it to that cb from an account-runtime or
 * OAuth callback. OAuth flows come from the adaptation's OAuth object creator; each registers its
 * callback and then starts with call(). dispatchLoginStatus and dealEncryptPhoneNum are helpers
 * shared by these flows.
 */
package com.baidu.swan.bdprivate.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;
import com.baidu.swan.apps.account.OnSwanAppLoginResultListener;
import com.baidu.swan.apps.alliance.login.SwanAppAllianceLoginHelper;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.network.update.node.SwanAppAccreditNode;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.ScopeInfo;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Accredit;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.baidu.swan.bdprivate.account.AccountUtils;
import com.baidu.swan.bdprivate.extensions.loginauthmobile.LoginAndGetMobileStatics;
import com.baidu.swan.bdprivate.extensions.loginauthmobile.LoginServiceAgreementActivity;

import org.json.JSONObject;

/**
 * 绑定手机号 API
 * 1、获取用户绑定手机号的状态
 * 2、绑定手机号
 * 3、用户授权手机号，获取加密的结果
 */
public class MobileAuthorizeApi extends SwanBaseApi {
    /**
     * Returned by getLogTag and passed to SwanAppLog when parsing fails.
     */
    public static final String TAG = "MobileAuthorizeApi";

    // getLoginStatus API
    public static final String GET_LOGIN_STATUS_API_NAME = "getLoginStatus";
    /**
     * Data key under which dispatchLoginStatus puts the status (0, 1, 2 or -1) into the result
     * sent to cb.
     */
    public static final String KEY_LOGIN_STATUS = "loginStatus";
    /**
     * 获取登录状态，白名单
     */
    public static final String GET_LOGIN_STATUS_WHITELIST_NAME =
            "swanAPI/getLoginStatus";
    // 用户未登录
    public static final int LOGIN_STATUS_NOT_LOGIN = 0;
    // 用户登录且绑定手机号
    public static final int LOGIN_STATUS_HAS_BIND_PHONE = 1;
    // 未绑定手机号
    public static final int LOGIN_STATUS_NOT_BIND_PHONE = 2;
    // 联盟登录态
    public static final int LOGIN_STATUS_INVALID = -1;

    // bindPhoneNumber API
    public static final String BIND_PHONE_API_NAME = "bindPhoneNumber";
    /**
     * 绑定手机号，白名单
     */
    public static final String BIND_PHONE_WHITELIST_NAME =
            "swanAPI/bindPhoneNumber";

    // authorizeForPhoneNumber API
    public static final String AUTHORIZE_PHONE_API_NAME = "authorizeForPhoneNumber";
    /**
     * Boolean request key read by authorizeForPhoneNumber. When it is true, the stored shared
     * authorization info for "mobile" is attached to the Accredit before it starts.
     */
    public static final String KEY_SHARED_AUTHORIZED = "sharedAuthorization";
    /**
     * 获取加密的手机号，白名单
     */
    public static final String AUTHORIZE_PHONE_WHITELIST_NAME =
            "swanAPI/authorizeForPhoneNumber";

    // queryPhoneNumberInfo API
    public static final String QUERY_PHONE_INFO_API_NAME = "queryPhoneNumberInfo";
    /**
     * Data key for the masked phone string that queryPhoneNumberInfo sends to cb on success.
     */
    public static final String KEY_ENCRYPT_PHONE_NUM = "encryptPhoneNum";
    /**
     * 获取手机号的加密结果，白名单
     */
    public static final String QUERY_PHONE_INFO_WHITELIST_NAME =
            "swanAPI/queryPhoneNumberInfo";

    // showServiceAgreement API
    public static final String SHOW_AGREEMENT_API_NAME = "showServiceAgreement";
    /**
     * KEY_NAME and KEY_URL serve both as request keys and as the Intent extra names passed to
     * LoginServiceAgreementActivity.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_URL = "url";
    public static final String SHOW_AGREEMENT_WHITELIST_NAME =
            "swanAPI/showServiceAgreement";

    /**
     * 授权获取共享设置信息，返回用户对共享设置的授权结果
     */
    public static final String GET_SHARED_AUTHORIZATION_INFO = "getSharedAuthorizationInfo";
    /**
     * Whitelist name bound to getSharedAuthorizationInfo through its BindApi annotation.
     */
    public static final String SHARED_AUTHORIZATION_WHITELIST_NAME =
            "swanAPI/getSharedAuthorizationInfo";


    public MobileAuthorizeApi(@NonNull ISwanApiContext apiContext) {
        super(apiContext);
    }

    /**
     * 判定登录态及绑定手机状态
     *
     * @param params 参数列表
     * @return 执行结果
     */
    @BindApi(module = "PrivateAccount", name = GET_LOGIN_STATUS_API_NAME, whitelistName = GET_LOGIN_STATUS_WHITELIST_NAME)
    public SwanApiResult getLoginStatus(String params) {
        // parseJson pairs a result with the parsed object. On a failed result or a null object,
        // that result is returned as is and no callback ever fires.
        Pair<SwanApiResult, JSONObject> parsePair = parseJson(params);
        SwanApiResult parseRes = parsePair.first;
        if (!parseRes.isSuccess() || parsePair.second == null) {
            SwanAppLog.e(TAG, "json str parse fail");
            return parseRes;
        }
        JSONObject joParams = parsePair.second;
        // optString yields an empty string when "cb" is absent, so a missing callback name gives a
        // synchronous 1001 and no status is sent.
        final String cb = joParams.optString("cb");
        if (TextUtils.isEmpty(cb)) {
            return new SwanApiResult(1001, "cb is empty");
        }

        // Records a statistics event only when the caller passes from = "login"; the status check
        // runs either way.
        if (TextUtils.equals("login", joParams.optString("from"))) {
            LoginAndGetMobileStatics.onComponentLoginAndGetMobile("show", "login", null);
        }

        ISwanAppAccount account = SwanAppRuntime.getSwanAppAccountRuntime();
        // A logged-in user gets an async phone check. Success maps to 1 (bound) or 2 (not bound).
        // A failed check is also reported as 1.
        if (account.isLoggedIn(SwanAppRuntime.getAppContext())) {
            account.checkPhoneNumberStatus(new ISwanAppAccount.CheckPhoneNumberStatusCallback() {
                @Override
                public void onCheckFail() {
                    dispatchLoginStatus(cb, LOGIN_STATUS_HAS_BIND_PHONE);
                }

                @Override
                public void onCheckSuccess(boolean hasBindPhone) {
                    int loginStatus = hasBindPhone
                            ? LOGIN_STATUS_HAS_BIND_PHONE
                            : LOGIN_STATUS_NOT_BIND_PHONE;
                    dispatchLoginStatus(cb, loginStatus);
                }
            });
        } else {
            // Without a full login, alliance login gives -1. Otherwise a guest login in any
            // process gives 2 and everything else gives 0.
            boolean isAllianceLogin = SwanAppAllianceLoginHelper.INSTANCE.isAllianceLogin();
            if (isAllianceLogin) {
                dispatchLoginStatus(cb, LOGIN_STATUS_INVALID);
            } else {
                int loginStatus = AccountUtils.isGuestLoginAnyProcess(SwanAppRuntime.getAppContext())
                        ? LOGIN_STATUS_NOT_BIND_PHONE
                        : LOGIN_STATUS_NOT_LOGIN;
                dispatchLoginStatus(cb, loginStatus);
            }
        }

        // This synchronous 0 only acknowledges the call; the status code reaches the page through
        // cb.
        return new SwanApiResult(0);
    }

    /**
     * 执行绑定手机号操作，通过回调来获取结果
     *
     * @param params 参数列表
     * @return 执行结果
     */
    @BindApi(module = "PrivateAccount", name = BIND_PHONE_API_NAME, whitelistName = BIND_PHONE_WHITELIST_NAME)
    public SwanApiResult bindPhoneNumber(String params) {
        Pair<SwanApiResult, JSONObject> parsePair = parseJson(params);
        SwanApiResult parseRes = parsePair.first;
        if (!parseRes.isSuccess() || parsePair.second == null) {
            SwanAppLog.e(TAG, "json str parse fail");
            return parseRes;
        }
        JSONObject joParams = parsePair.second;
        final String cb = joParams.optString("cb");
        if (TextUtils.isEmpty(cb)) {
            return new SwanApiResult(1001, "cb is empty");
        }
        // The activity is needed because both branches below may show login or binding UI.
        Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return new SwanApiResult(1001, "swan activity is null");
        }

        // For a guest, this branch only runs the login flow and never binds a phone. cb gets 0
        // when the login result is 0 and 1001 for any other result.
        if (AccountUtils.isGuestLoginAnyProcess(SwanAppRuntime.getAppContext())) {
            SwanApp swanApp = Swan.get().getApp();
            // 游客登录态下先拉起登录
            swanApp.getAccount().login(activity, null, new OnSwanAppLoginResultListener() {
                @Override
                public void onResult(int result) {
                    // Login result 0 is the only success value; any other integer maps to 1001.
                    boolean success = (result == 0);
                    SwanApiResult res = new SwanApiResult(
                            success ? 0 : 1001);
                    invokeCallback(cb, res);
                }
            });
        } else {
            final ISwanAppAccount swanAppAccountRuntime = SwanAppRuntime.getSwanAppAccountRuntime();
            // The bind callback's onFinish carries no outcome, so the phone status is checked
            // again. cb gets 0 only when a phone is now bound, and 1001 when it is not bound or
            // the check fails.
            swanAppAccountRuntime.bindPhoneNumber(new ISwanAppAccount.BindPhoneNumberCallback() {
                @Override
                public void onFinish() {
                    swanAppAccountRuntime.checkPhoneNumberStatus(new ISwanAppAccount.CheckPhoneNumberStatusCallback() {
                        @Override
                        public void onCheckFail() {
                            invokeCallback(cb, new SwanApiResult(1001));
                        }

                        @Override
                        public void onCheckSuccess(boolean hasBindPhone) {
                            int errorCode = hasBindPhone ? 0 : 1001;
                            invokeCallback(cb, new SwanApiResult(errorCode));
                        }
                    });
                }
            });
        }

        return new SwanApiResult(0);
    }

    /**
     * 拉起鉴权，通过回调来获取结果
     *
     * @param params 参数列表
     * @return 执行结果
     */
    @BindApi(module = "PrivateAccount", name = AUTHORIZE_PHONE_API_NAME, whitelistName = AUTHORIZE_PHONE_WHITELIST_NAME)
    public SwanApiResult authorizeForPhoneNumber(String params) {
        Pair<SwanApiResult, JSONObject> parsePair = parseJson(params);
        SwanApiResult parseRes = parsePair.first;
        if (!parseRes.isSuccess() || parsePair.second == null) {
            SwanAppLog.e(TAG, "json str parse fail");
            return parseRes;
        }
        JSONObject joParams = parsePair.second;
        final String cb = joParams.optString("cb");
        if (TextUtils.isEmpty(cb)) {
            return new SwanApiResult(1001, "cb is empty");
        }
        Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return new SwanApiResult(1001, "swan activity is null");
        }

        // optBoolean defaults to false, so shared authorization is skipped unless the page sends
        // true.
        boolean joinSharedAuth = joParams.optBoolean(KEY_SHARED_AUTHORIZED);
        // Builds an Accredit for the "mobile" scope on the current activity. It is configured
        // first and started only by call() at the end of the chain.
        Accredit accredit = Swan.get().getAdaptationProducer().getAdaptation()
                .createOAuthObjectCreator().createAccredit(activity,
                        true, "mobile", null);
        // Shared info is looked up per scope name, using the same "mobile" key as the Accredit.
        if (joinSharedAuth) {
            JSONObject accreditInfo = SwanAppAccreditNode.getSharedAuthorizedInfo("mobile");
            accredit.setSharedAuthorization("mobile", accreditInfo);
        }
        // 设置登录流程场景
        accredit.setLoginProcessScene("getPhoneNumberButton");
        // The callback is registered before call(), so the async result is not missed. A null
        // result, a not-ok result, null data or null openData all give 10002; only present
        // openData returns 0 with that openData.
        accredit.regCallback(new TypedCallback<TaskResult<Accredit.Result>>() {
            @Override
            public void onCallback(TaskResult<Accredit.Result> authRes) {
                if (authRes == null || !authRes.isOk() || authRes.mData == null) {
                    invokeCallback(cb, new SwanApiResult(10002));
                } else if (authRes.mData.openData != null) {
                    invokeCallback(cb,
                            new SwanApiResult(0, authRes.mData.openData));
                } else {
                    invokeCallback(cb,
                            new SwanApiResult(10002));
                }
            }
        }).call();

        // Synchronous acknowledgement; the authorization outcome goes to cb from the Accredit
        // callback.
        return new SwanApiResult(0);
    }

    /**
     * 获取共享授权信息
     *
     * @param params 参数列表
     * @return 执行结果
     */
    @BindApi(module = "PrivateAccount", name = GET_SHARED_AUTHORIZATION_INFO,
            whitelistName = SHARED_AUTHORIZATION_WHITELIST_NAME)
    public SwanApiResult getSharedAuthorizationInfo(String params) {
        // The shared parsing helper supplies the app, activity, parsed params and callback name to
        // the handler. This method repeats none of the checks the other entry points do by hand.
        return handleParseCommonParam(params,
                true,
                true,
                true,
                new CommonApiHandler() {
                    @Override
                    public SwanApiResult handle(@NonNull SwanApp swanApp, @NonNull Activity activity,
                                                @NonNull JSONObject joParams, @NonNull final String cb) {
                        // A missing or empty "scope" returns 202 synchronously, before any
                        // authorization lookup.
                        String scopeName = joParams.optString("scope");
                        if (TextUtils.isEmpty(scopeName)) {
                            return new SwanApiResult(202);
                        }
                        swanApp.getSetting()
                                .checkAuthorize(scopeName, new TypedCallback<ScopeInfo>() {
                                    @Override
                                    public void onCallback(ScopeInfo scopeInfo) {
                                        // A null ScopeInfo from checkAuthorize sends 10001 to cb.
                                        // Otherwise cb gets 0 with the scope's shared
                                        // authorization info as data.
                                        if (scopeInfo == null) {
                                            invokeCallback(cb,
                                                    new SwanApiResult(10001));
                                        } else {
                                            invokeCallback(cb, new SwanApiResult(0, scopeInfo.getSharedAuthInfo()));
                                        }
                                    }
                                });
                        // Returned from the handler right after checkAuthorize is started; the
                        // scope result arrives later through cb.
                        return new SwanApiResult(0);
                    }
                });
    }

    /**
     * 使用 opendata 接口获取手机号的加密结果
     * 结果正常返回时，通过 forbidden 字段判定手机号是否可用
     *
     * @param params 参数列表
     * @return 执行结果
     */
    @BindApi(module = "PrivateAccount", name = QUERY_PHONE_INFO_API_NAME, whitelistName = QUERY_PHONE_INFO_WHITELIST_NAME)
    public SwanApiResult queryPhoneNumberInfo(String params) {
        Pair<SwanApiResult, JSONObject> parsePair = parseJson(params);
        SwanApiResult parseRes = parsePair.first;
        if (!parseRes.isSuccess() || parsePair.second == null) {
            SwanAppLog.e(TAG, "json str parse fail");
            return parseRes;
        }
        JSONObject joParams = parsePair.second;
        final String cb = joParams.optString("cb");
        if (TextUtils.isEmpty(cb)) {
            return new SwanApiResult(1001, "cb is empty");
        }
        Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return new SwanApiResult(1001, "swan activity is null");
        }
        // The login check happens before any request is built, so a logged-out user gets 10004
        // synchronously.
        if (!SwanAppRuntime.getSwanAppAccountRuntime().isLoggedIn(SwanAppRuntime.getAppContext())) {
            return new SwanApiResult(10004, "user not logged in");
        }

        // Requests open data for the "mobile" scope under the "getPhoneNumberButton" login scene.
        // The response is then validated in stages, and each failing stage sends its own code to
        // cb and returns.
        Swan.get().getAdaptationProducer().getAdaptation()
                .createOAuthObjectCreator().createMaOpenDataRequest(activity,
                "mobile", null, true,
                true).setLoginProcessScene("getPhoneNumberButton")
                .regCallback(new TypedCallback<TaskResult<JSONObject>>() {
                    @Override
                    public void onCallback(TaskResult<JSONObject> maOpenDataResult) {
                        // A null response, a not-ok status or null data is a transport-level
                        // failure and is reported as 10002.
                        if (maOpenDataResult == null
                                || !maOpenDataResult.isOk()
                                || maOpenDataResult.mData == null) {
                            OAuthUtils.log("bad MaOpenData response", false);
                            invokeCallback(cb, new SwanApiResult(10002));
                            return;
                        }

                        JSONObject joData = maOpenDataResult.mData;
                        // Missing errno defaults to 10001, so a response without errno counts as a
                        // failure, as does one without a "data" object.
                        int errno = joData.optInt("errno", 10001);
                        JSONObject joDataInside = maOpenDataResult.mData.optJSONObject("data");
                        if (errno != 0 || joDataInside == null) {
                            OAuthUtils.log("errno not ok or data parse fail", false);
                            invokeCallback(cb, new SwanApiResult(10001));
                            return;
                        }

                        // The scope description sits inside "data". If ScopeInfo cannot parse it,
                        // cb gets 10001.
                        ScopeInfo scopeInfo = ScopeInfo.parse(joDataInside.optJSONObject("scope"));
                        if (scopeInfo == null) {
                            OAuthUtils.log("illegal scope", false);
                            invokeCallback(cb, new SwanApiResult(10001));
                            return;
                        }

                        // A forbidden scope is checked before the phone value and reported as
                        // 10005, even if ext holds a value.
                        if (scopeInfo.forbidden) {
                            invokeCallback(cb, new SwanApiResult(10005));
                            return;
                        }

                        JSONObject jsonObject = joDataInside.optJSONObject("opendata");
                        // An inner opendata errno of 1129 is passed through unchanged as the
                        // result code 1129.
                        if (jsonObject != null && jsonObject.optInt("errno") == 1129) {
                            invokeCallback(cb, new SwanApiResult(1129));
                            return;
                        }

                        // 只接受 11 位的手机号加密结果
                        if (scopeInfo.ext == null || scopeInfo.ext.size() <= 0
                                || TextUtils.isEmpty(scopeInfo.ext.get(0))
                                || scopeInfo.ext.get(0).length() != 11) {
                            // An empty ext list, an empty first entry or a length other than 11
                            // all give 10001.
                            invokeCallback(cb, new SwanApiResult(10001));
                        } else {
                            // Only the first ext entry is used, and it is masked before being
                            // returned under KEY_ENCRYPT_PHONE_NUM.
                            String encryptPhone = dealEncryptPhoneNum(scopeInfo.ext.get(0));
                            SwanApiResult res = new SwanApiResult(0);
                            res.putData(KEY_ENCRYPT_PHONE_NUM, encryptPhone);
                            invokeCallback(cb, res);
                        }
                    }
                }).call();

        return new SwanApiResult(0);
    }

    /**
     * 展示服务协议
     *
     * @param params 参数列表
     * @return 执行结果
     */
    @BindApi(module = "PrivateAccount", name = SHOW_AGREEMENT_API_NAME, whitelistName = SHOW_AGREEMENT_WHITELIST_NAME)
    public SwanApiResult showServiceAgreement(String params) {
        Pair<SwanApiResult, JSONObject> parsePair = parseJson(params);
        SwanApiResult parseRes = parsePair.first;
        if (!parseRes.isSuccess() || parsePair.second == null) {
            SwanAppLog.e(TAG, "json str parse fail");
            return parseRes;
        }
        JSONObject joParams = parsePair.second;
        // The URL is mandatory; a missing or empty "url" returns 202 and no page opens.
        String agreementUrl = joParams.optString(KEY_URL);
        if (TextUtils.isEmpty(agreementUrl)) {
            return new SwanApiResult(202);
        }
        // The name is optional; when absent an empty string goes into the Intent.
        String name = joParams.optString(KEY_NAME);

        Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return new SwanApiResult(1001, "swan activity is null");
        }
        // Opens the agreement page on the mini-program's activity. No cb is involved, and the 0
        // below is the whole result.
        Intent intent = new Intent(activity, LoginServiceAgreementActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_URL, agreementUrl);
        activity.startActivity(intent);

        return new SwanApiResult(0);
    }

    @Override
    public String getApiModule() {
        // Must match the module in each BindApi annotation above.
        return "PrivateAccount";
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * 对 11 位的加密手机号，第 4~9 位替换为 '*'
     *
     * @param number 加密手机号
     * @return 处理结果
     */
    @NonNull
    final String dealEncryptPhoneNum(@NonNull String number) {
        // Any input that is not exactly 11 characters comes back unchanged.
        if (number.length() != 11) {
            return number;
        }

        // Keeps the first 3 and last 2 characters and masks indices 3 to 8. For example,
        // "ABCDEFGHIJK" becomes "ABC" + "******" + "JK" = "ABC******JK", which is still 11
        // characters.
        return number.substring(0, 3) + "******" + number.substring(9);
    }

    /**
     * 将检测到的登录态、绑手机状态回调给小程序
     *
     * @param cb     回调
     * @param status 状态
     */
    final void dispatchLoginStatus(String cb, int status) {
        // Always sends error code 0. The login or binding state travels only in the loginStatus
        // data field, so callers must read that field rather than the error code.
        SwanApiResult apiRes = new SwanApiResult(0);
        apiRes.putData(KEY_LOGIN_STATUS, status);
        invokeCallback(cb, apiRes);
    }
}
