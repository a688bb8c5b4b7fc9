/*
 * Exposes nine account-related calls to JavaScript through @JavascriptInterface and routes each
 * one to one of four API classes, which are created on first use and kept in the shared mApis map.
 * Six of the calls look up the same key, so they share one MobileAuthorizeApi instance, and any
 * state that object holds is visible across all six. Every call follows the same order: fetch or
 * create the instance, ask SwanApiSafeUtils.shouldInterceptApi, then ask
 * MasterIsolationHelper.intercept. Only if both let it pass is the API method invoked and its
 * result turned into a JSON string. Failures are logged and rethrown rather than returned as a
 * result.
 */
package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.result.ISwanApiResult;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.api.utils.SwanApiSafeUtils;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.master.isolation.MasterIsolationHelper;
import com.baidu.swan.bdprivate.api.GetBdussApi;
import com.baidu.swan.bdprivate.api.MobileAuthorizeApi;
import com.baidu.swan.bdprivate.api.SwanAppGetSimInfoApi;
import com.baidu.swan.bdprivate.extensions.account.FaceVerifyApi;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Swan APIs for PrivateAccount.
 *
 * @module PrivateAccount
 */
@Keep
public class SwanApi$$PrivateAccountV8Module {

    /**
     * Log tag passed to SwanAppLog.e in each method's failure path.
     */
    public static final String TAG = "Api-Base";
    public static final boolean DEBUG = false;
    /**
     * Passed to every API constructor, and its getJSContainer() value is checked in the isolation
     * gate, so it must be set before any call; the constructor assigns it.
     */
    public ISwanApiContext mSwanApiContext;
    // API instances cached by key, created lazily on first call
    public ConcurrentHashMap<String, Object> mApis;

    /**
     * Starts with an empty cache, so the first call to each method builds its API object.
     */
    public SwanApi$$PrivateAccountV8Module(ISwanApiContext swanApiContext) {
        this.mApis = new ConcurrentHashMap<>();
        mSwanApiContext = swanApiContext;
    }

    /**
     * @methodName getBDUSS
     * @paramName args
     * @paramType JSONObject
     * @paramValue params
     */
    @JavascriptInterface
    public String getBDUSS(String args) {
        try {
            GetBdussApi getBdussApi = null;
            // Keys are opaque strings, one per API class; a cached value of the wrong type is
            // replaced rather than cast.
            Object tempObj = mApis.get("446653951");
            if (tempObj != null && tempObj instanceof GetBdussApi) {
                getBdussApi = (GetBdussApi) tempObj;
            } else {
                getBdussApi = new GetBdussApi(mSwanApiContext);
                // Stored with put, so a new instance replaces any earlier entry under this key.
                mApis.put("446653951", getBdussApi);
            }
            // The first gate receives the instance plus the "swanAPI/getBDUSS" path; when its
            // Boolean is true, the paired result is returned as-is and getBduss never runs.
            Pair<Boolean, ISwanApiResult> handlerPair = SwanApiSafeUtils.shouldInterceptApi(getBdussApi, "swanAPI/getBDUSS");
            if (handlerPair.first) {
                return handlerPair.second.toJsonString();
            } else {
                // The second gate checks the JS container against the dotted module and method
                // name; a hit returns a fixed result with code 1001 and the message shown, without
                // touching the API object.
                if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "PrivateAccount.getBDUSS")) {
                    return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
                }
                // The args string is forwarded unchanged; a null result maps to an empty string,
                // not to JSON.
                ISwanApiResult swanApiResult = getBdussApi.getBduss(args);
                return swanApiResult == null ? "" : swanApiResult.toJsonString();
            }
        } catch (Throwable t) {
            // Prints the stack trace and logs with the call name before rethrowing, so the caller
            // still receives the original Throwable.
            t.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.getBDUSS[type:V8, v8 binding:false] with exception]]", t);
            // Rethrowing the caught Throwable compiles without a throws clause because the try
            // block throws only unchecked exceptions.
            throw t;
        }
    }

    /**
     * @methodName commonFaceVerify
     * @paramName args
     * @paramType JSONObject
     * @paramValue params
     */
    @JavascriptInterface
    public String commonFaceVerify(String args) {
        try {
            FaceVerifyApi faceVerifyApi = null;
            // FaceVerifyApi has a key of its own, so it is built independently of the other
            // instances in mApis.
            Object tempObj = mApis.get("-361378861");
            if (tempObj != null && tempObj instanceof FaceVerifyApi) {
                faceVerifyApi = (FaceVerifyApi) tempObj;
            } else {
                faceVerifyApi = new FaceVerifyApi(mSwanApiContext);
                mApis.put("-361378861", faceVerifyApi);
            }
            Pair<Boolean, ISwanApiResult> handlerPair = SwanApiSafeUtils.shouldInterceptApi(faceVerifyApi, "swanAPI/commonFaceVerify");
            if (handlerPair.first) {
                return handlerPair.second.toJsonString();
            } else {
                if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "PrivateAccount.commonFaceVerify")) {
                    return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
                }
                // Reached only when both gates return false; the returned result is serialized
                // before this method returns.
                ISwanApiResult swanApiResult = faceVerifyApi.commonFaceVerify(args);
                return swanApiResult == null ? "" : swanApiResult.toJsonString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.commonFaceVerify[type:V8, v8 binding:false] with exception]]", t);
            throw t;
        }
    }

    /**
     * @methodName bindPhoneNumber
     * @paramName args
     * @paramType JSONObject
     * @paramValue params
     */
    @JavascriptInterface
    public String bindPhoneNumber(String args) {
        try {
            MobileAuthorizeApi mobileAuthorizeApi = null;
            // This key is also used by authorizeForPhoneNumber, queryPhoneNumberInfo,
            // getLoginStatus, getSharedAuthorizationInfo and showServiceAgreement, so whichever of
            // the six runs first creates the one MobileAuthorizeApi they all reuse.
            Object tempObj = mApis.get("-85085327");
            if (tempObj != null && tempObj instanceof MobileAuthorizeApi) {
                mobileAuthorizeApi = (MobileAuthorizeApi) tempObj;
            } else {
                mobileAuthorizeApi = new MobileAuthorizeApi(mSwanApiContext);
                mApis.put("-85085327", mobileAuthorizeApi);
            }
            // Although the instance is shared, the gate receives a path unique to this method, for
            // example "swanAPI/bindPhoneNumber" here versus "swanAPI/getLoginStatus" below.
            Pair<Boolean, ISwanApiResult> handlerPair = SwanApiSafeUtils.shouldInterceptApi(mobileAuthorizeApi, "swanAPI/bindPhoneNumber");
            if (handlerPair.first) {
                return handlerPair.second.toJsonString();
            } else {
                if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "PrivateAccount.bindPhoneNumber")) {
                    return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
                }
                ISwanApiResult swanApiResult = mobileAuthorizeApi.bindPhoneNumber(args);
                return swanApiResult == null ? "" : swanApiResult.toJsonString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.bindPhoneNumber[type:V8, v8 binding:false] with exception]]", t);
            throw t;
        }
    }

    /**
     * @methodName authorizeForPhoneNumber
     * @paramName args
     * @paramType JSONObject
     * @paramValue params
     */
    @JavascriptInterface
    public String authorizeForPhoneNumber(String args) {
        try {
            MobileAuthorizeApi mobileAuthorizeApi = null;
            // Finds the instance created by any earlier call under this key; for example, after
            // bindPhoneNumber has run, this lookup returns that same object.
            Object tempObj = mApis.get("-85085327");
            if (tempObj != null && tempObj instanceof MobileAuthorizeApi) {
                mobileAuthorizeApi = (MobileAuthorizeApi) tempObj;
            } else {
                mobileAuthorizeApi = new MobileAuthorizeApi(mSwanApiContext);
                mApis.put("-85085327", mobileAuthorizeApi);
            }
            Pair<Boolean, ISwanApiResult> handlerPair = SwanApiSafeUtils.shouldInterceptApi(mobileAuthorizeApi, "swanAPI/authorizeForPhoneNumber");
            if (handlerPair.first) {
                return handlerPair.second.toJsonString();
            } else {
                // The isolation name uses the dotted "PrivateAccount.authorizeForPhoneNumber"
                // form, unlike the slash path given to the first gate.
                if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "PrivateAccount.authorizeForPhoneNumber")) {
                    return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
                }
                ISwanApiResult swanApiResult = mobileAuthorizeApi.authorizeForPhoneNumber(args);
                return swanApiResult == null ? "" : swanApiResult.toJsonString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.authorizeForPhoneNumber[type:V8, v8 binding:false] with exception]]", t);
            throw t;
        }
    }

    /**
     * @methodName queryPhoneNumberInfo
     * @paramName args
     * @paramType JSONObject
     * @paramValue params
     */
    @JavascriptInterface
    public String queryPhoneNumberInfo(String args) {
        try {
            MobileAuthorizeApi mobileAuthorizeApi = null;
            // Same shared key; if the entry were missing or held another type, a fresh
            // MobileAuthorizeApi would overwrite it for all six methods.
            Object tempObj = mApis.get("-85085327");
            if (tempObj != null && tempObj instanceof MobileAuthorizeApi) {
                mobileAuthorizeApi = (MobileAuthorizeApi) tempObj;
            } else {
                mobileAuthorizeApi = new MobileAuthorizeApi(mSwanApiContext);
                mApis.put("-85085327", mobileAuthorizeApi);
            }
            Pair<Boolean, ISwanApiResult> handlerPair = SwanApiSafeUtils.shouldInterceptApi(mobileAuthorizeApi, "swanAPI/queryPhoneNumberInfo");
            if (handlerPair.first) {
                return handlerPair.second.toJsonString();
            } else {
                if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "PrivateAccount.queryPhoneNumberInfo")) {
                    return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
                }
                ISwanApiResult swanApiResult = mobileAuthorizeApi.queryPhoneNumberInfo(args);
                // Example: a null from queryPhoneNumberInfo yields an empty string, while a
                // non-null result yields its toJsonString() output.
                return swanApiResult == null ? "" : swanApiResult.toJsonString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.queryPhoneNumberInfo[type:V8, v8 binding:false] with exception]]", t);
            throw t;
        }
    }

    /**
     * @methodName getLoginStatus
     * @paramName args
     * @paramType JSONObject
     * @paramValue params
     */
    @JavascriptInterface
    public String getLoginStatus(String args) {
        try {
            MobileAuthorizeApi mobileAuthorizeApi = null;
            // Example: if getLoginStatus is the first of the six to run, it creates the instance
            // here, and later calls such as bindPhoneNumber reuse it.
            Object tempObj = mApis.get("-85085327");
            if (tempObj != null && tempObj instanceof MobileAuthorizeApi) {
                mobileAuthorizeApi = (MobileAuthorizeApi) tempObj;
            } else {
                mobileAuthorizeApi = new MobileAuthorizeApi(mSwanApiContext);
                mApis.put("-85085327", mobileAuthorizeApi);
            }
            // If this gate intercepts, getLoginStatus is never reached, so the shared instance may
            // be created here yet go unused for this call.
            Pair<Boolean, ISwanApiResult> handlerPair = SwanApiSafeUtils.shouldInterceptApi(mobileAuthorizeApi, "swanAPI/getLoginStatus");
            if (handlerPair.first) {
                return handlerPair.second.toJsonString();
            } else {
                if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "PrivateAccount.getLoginStatus")) {
                    return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
                }
                ISwanApiResult swanApiResult = mobileAuthorizeApi.getLoginStatus(args);
                return swanApiResult == null ? "" : swanApiResult.toJsonString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // The message names the method, which tells apart failures of the six calls that share
            // one MobileAuthorizeApi.
            SwanAppLog.e(TAG, "====================[[PrivateAccount.getLoginStatus[type:V8, v8 binding:false] with exception]]", t);
            throw t;
        }
    }

    /**
     * @methodName getSharedAuthorizationInfo
     * @paramName args
     * @paramType JSONObject
     * @paramValue params
     */
    @JavascriptInterface
    public String getSharedAuthorizationInfo(String args) {
        try {
            MobileAuthorizeApi mobileAuthorizeApi = null;
            // getSharedAuthorizationInfo uses the same instance as the other five, so no separate
            // entry appears in mApis for it.
            Object tempObj = mApis.get("-85085327");
            if (tempObj != null && tempObj instanceof MobileAuthorizeApi) {
                mobileAuthorizeApi = (MobileAuthorizeApi) tempObj;
            } else {
                mobileAuthorizeApi = new MobileAuthorizeApi(mSwanApiContext);
                mApis.put("-85085327", mobileAuthorizeApi);
            }
            // The instance is cached before either gate runs, so it exists even when the call is
            // blocked.
            Pair<Boolean, ISwanApiResult> handlerPair = SwanApiSafeUtils.shouldInterceptApi(mobileAuthorizeApi, "swanAPI/getSharedAuthorizationInfo");
            if (handlerPair.first) {
                return handlerPair.second.toJsonString();
            } else {
                if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "PrivateAccount.getSharedAuthorizationInfo")) {
                    return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
                }
                ISwanApiResult swanApiResult = mobileAuthorizeApi.getSharedAuthorizationInfo(args);
                return swanApiResult == null ? "" : swanApiResult.toJsonString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.getSharedAuthorizationInfo[type:V8, v8 binding:false] with exception]]", t);
            throw t;
        }
    }

    /**
     * @methodName showServiceAgreement
     * @paramName args
     * @paramType JSONObject
     * @paramValue params
     */
    @JavascriptInterface
    public String showServiceAgreement(String args) {
        try {
            MobileAuthorizeApi mobileAuthorizeApi = null;
            Object tempObj = mApis.get("-85085327");
            if (tempObj != null && tempObj instanceof MobileAuthorizeApi) {
                mobileAuthorizeApi = (MobileAuthorizeApi) tempObj;
            } else {
                mobileAuthorizeApi = new MobileAuthorizeApi(mSwanApiContext);
                mApis.put("-85085327", mobileAuthorizeApi);
            }
            // As in the other methods, shouldInterceptApi runs before the isolation check, so its
            // result takes priority when both would intercept.
            Pair<Boolean, ISwanApiResult> handlerPair = SwanApiSafeUtils.shouldInterceptApi(mobileAuthorizeApi, "swanAPI/showServiceAgreement");
            if (handlerPair.first) {
                return handlerPair.second.toJsonString();
            } else {
                if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "PrivateAccount.showServiceAgreement")) {
                    return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
                }
                ISwanApiResult swanApiResult = mobileAuthorizeApi.showServiceAgreement(args);
                return swanApiResult == null ? "" : swanApiResult.toJsonString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.showServiceAgreement[type:V8, v8 binding:false] with exception]]", t);
            // The rethrow keeps the original Throwable type, and no string is returned on this
            // path.
            throw t;
        }
    }

    /**
     * @methodName getSimPhoneToken
     * @paramName args
     * @paramType JSONObject
     * @paramValue params
     */
    @JavascriptInterface
    public String getSimPhoneToken(String args) {
        try {
            SwanAppGetSimInfoApi swanAppGetSimInfoApi = null;
            // SwanAppGetSimInfoApi is cached under its own key, separate from the phone-number
            // calls above.
            Object tempObj = mApis.get("1593644409");
            if (tempObj != null && tempObj instanceof SwanAppGetSimInfoApi) {
                swanAppGetSimInfoApi = (SwanAppGetSimInfoApi) tempObj;
            } else {
                swanAppGetSimInfoApi = new SwanAppGetSimInfoApi(mSwanApiContext);
                // Only four distinct keys are used in this class, so mApis never holds more than
                // four entries, one per API class.
                mApis.put("1593644409", swanAppGetSimInfoApi);
            }
            Pair<Boolean, ISwanApiResult> handlerPair = SwanApiSafeUtils.shouldInterceptApi(swanAppGetSimInfoApi, "swanAPI/getSimPhoneToken");
            if (handlerPair.first) {
                return handlerPair.second.toJsonString();
            } else {
                // A blocked call gets the same fixed code 1001 result as every other method in
                // this module.
                if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "PrivateAccount.getSimPhoneToken")) {
                    return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
                }
                ISwanApiResult swanApiResult = swanAppGetSimInfoApi.getSimPhoneToken(args);
                return swanApiResult == null ? "" : swanApiResult.toJsonString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.getSimPhoneToken[type:V8, v8 binding:false] with exception]]", t);
            // Prints, logs and rethrows, the same failure handling used by all nine methods.
            throw t;
        }
    }

}
