/*
 * Bridges nine JavaScript calls from a Swan app WebView to native account, phone-authorization,
 * face-verification and SIM-token handlers, and returns each result as a JSON string. Every bridge
 * method takes the same path: an optional hotfix interception, then a lookup-or-create of its
 * handler in the shared mApis cache, then a gate from SwanApiSafeUtils, then a master-isolation
 * gate, and finally the handler call with its result serialized. The constructor only creates the
 * cache and stores the context, and each handler is built on first use. Handlers live as long as
 * this module. One MobileAuthorizeApi instance serves six of the methods, so any state it keeps is
 * shared across those calls.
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
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keep stops code shrinking from removing or renaming the class, which matters because the WebView
 * bridge looks up these methods by name at runtime.
 */
@Keep
public class SwanApi$$PrivateAccountWebviewModule {
    /**
     * Static hotfix hook shared by all instances; while it is null every method runs its own body,
     * and when it is set each method first offers its call to it.
     */
    public static Interceptable $ic;
    public static final boolean DEBUG = false;
    /**
     * Log tag used by each method's exception log line.
     */
    public static final String TAG = "Api-Base";
    public transient FieldHolder $fh;
    /**
     * Cache of handler objects, each under a fixed numeric string key per handler class. The
     * MobileAuthorizeApi sits under one key that six methods reuse, while FaceVerifyApi,
     * GetBdussApi and SwanAppGetSimInfoApi each have their own key. JavascriptInterface methods
     * run on a WebView-owned background thread, so this map is read and written off the main
     * thread.
     */
    public ConcurrentHashMap<String, Object> mApis;
    /**
     * Context handed to every handler constructor and queried for the JS container in each
     * isolation check.
     */
    public ISwanApiContext mSwanApiContext;

    /**
     * Creates an empty handler cache; no handler exists until its first bridge call.
     */
    public SwanApi$$PrivateAccountWebviewModule(ISwanApiContext swanApiContext) {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        // When a patch claims the constructor (bit 1 of the returned flag), its init body runs
        // instead and this method returns before mApis and mSwanApiContext are assigned, so the
        // patch must supply them.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanApiContext};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    /**
     * Delegates to MobileAuthorizeApi.authorizeForPhoneNumber. Returns either the hotfix result, a
     * gate result, the handler's JSON, or an empty string when the handler returns null.
     */
    @JavascriptInterface
    public String authorizeForPhoneNumber(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result supplies the bridge's answer through objValue and nothing
            // below runs; a null result means the method is not patched and normal handling
            // continues.
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            // Reuses the handler cached under this key or builds and stores a new one, so the
            // first call to any of the six MobileAuthorizeApi methods creates the instance the
            // rest reuse; after getLoginStatus runs once, for example, this call finds that same
            // object.
            Object instance = this.mApis.get("-85085327");
            MobileAuthorizeApi api;
            if (instance == null || !(instance instanceof MobileAuthorizeApi)) {
                api = new MobileAuthorizeApi(this.mSwanApiContext);
                this.mApis.put("-85085327", api);
            } else {
                api = (MobileAuthorizeApi) instance;
            }
            // The pre-check needs the handler instance, which is why the cache lookup comes first.
            // Its Pair holds a Boolean saying whether to stop and, when that is true, the
            // ISwanApiResult to send back instead.
            Pair pair = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/authorizeForPhoneNumber");
            if (((Boolean) pair.first).booleanValue()) {
                return ((ISwanApiResult) pair.second).toJsonString();
            }
            // Runs after the pre-check, so if both checks would block, the caller sees the
            // pre-check's result rather than code 1001. A true return here answers with code 1001
            // without touching the handler.
            if (MasterIsolationHelper.intercept(this.mSwanApiContext.getJSContainer(), "PrivateAccount.authorizeForPhoneNumber")) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ISwanApiResult swanApiResult = api.authorizeForPhoneNumber(data);
            // A null handler result becomes an empty string rather than JSON, so JavaScript
            // callers must accept both forms.
            if (swanApiResult == null) {
                return "";
            }
            return swanApiResult.toJsonString();
        } catch (Throwable e) {
            e.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.authorizeForPhoneNumber[type:Webview, v8 binding:false] with exception]]", e);
            throw e;
        }
    }

    /**
     * Same flow as authorizeForPhoneNumber against the shared MobileAuthorizeApi, calling
     * bindPhoneNumber and checking under swanAPI/bindPhoneNumber and
     * PrivateAccount.bindPhoneNumber.
     */
    @JavascriptInterface
    public String bindPhoneNumber(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each bridge method passes its own fixed id to the hook, so a patch can tell which
            // method is being intercepted.
            InterceptResult interceptResult = interceptable.invokeL(1048577, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object instance = this.mApis.get("-85085327");
            MobileAuthorizeApi api;
            if (instance == null || !(instance instanceof MobileAuthorizeApi)) {
                api = new MobileAuthorizeApi(this.mSwanApiContext);
                this.mApis.put("-85085327", api);
            } else {
                api = (MobileAuthorizeApi) instance;
            }
            Pair pair = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/bindPhoneNumber");
            if (((Boolean) pair.first).booleanValue()) {
                return ((ISwanApiResult) pair.second).toJsonString();
            }
            if (MasterIsolationHelper.intercept(this.mSwanApiContext.getJSContainer(), "PrivateAccount.bindPhoneNumber")) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ISwanApiResult swanApiResult = api.bindPhoneNumber(data);
            if (swanApiResult == null) {
                return "";
            }
            return swanApiResult.toJsonString();
        } catch (Throwable e) {
            e.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.bindPhoneNumber[type:Webview, v8 binding:false] with exception]]", e);
            throw e;
        }
    }

    /**
     * Only method backed by FaceVerifyApi, which has its own cache key, so that handler is created
     * on the first face-verification call and kept for the module's lifetime.
     */
    @JavascriptInterface
    public String commonFaceVerify(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048578, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object instance = this.mApis.get("-361378861");
            FaceVerifyApi api;
            if (instance == null || !(instance instanceof FaceVerifyApi)) {
                api = new FaceVerifyApi(this.mSwanApiContext);
                this.mApis.put("-361378861", api);
            } else {
                api = (FaceVerifyApi) instance;
            }
            // The same method is named two ways: swanAPI/commonFaceVerify for this pre-check and
            // PrivateAccount.commonFaceVerify for the isolation check below.
            Pair pair = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/commonFaceVerify");
            if (((Boolean) pair.first).booleanValue()) {
                return ((ISwanApiResult) pair.second).toJsonString();
            }
            if (MasterIsolationHelper.intercept(this.mSwanApiContext.getJSContainer(), "PrivateAccount.commonFaceVerify")) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ISwanApiResult swanApiResult = api.commonFaceVerify(data);
            if (swanApiResult == null) {
                return "";
            }
            return swanApiResult.toJsonString();
        } catch (Throwable e) {
            e.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.commonFaceVerify[type:Webview, v8 binding:false] with exception]]", e);
            throw e;
        }
    }

    /**
     * Exposed to JavaScript as getBDUSS but delegates to GetBdussApi.getBduss; that handler has
     * its own cache key and is shared with no other method here.
     */
    @JavascriptInterface
    public String getBDUSS(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048579, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object instance = this.mApis.get("446653951");
            GetBdussApi api;
            if (instance == null || !(instance instanceof GetBdussApi)) {
                api = new GetBdussApi(this.mSwanApiContext);
                this.mApis.put("446653951", api);
            } else {
                api = (GetBdussApi) instance;
            }
            Pair pair = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/getBDUSS");
            if (((Boolean) pair.first).booleanValue()) {
                return ((ISwanApiResult) pair.second).toJsonString();
            }
            if (MasterIsolationHelper.intercept(this.mSwanApiContext.getJSContainer(), "PrivateAccount.getBDUSS")) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            // The bridge name and the handler method differ in case (getBDUSS and getBduss), so
            // renaming either side means keeping both in step.
            ISwanApiResult swanApiResult = api.getBduss(data);
            if (swanApiResult == null) {
                return "";
            }
            return swanApiResult.toJsonString();
        } catch (Throwable e) {
            e.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.getBDUSS[type:Webview, v8 binding:false] with exception]]", e);
            throw e;
        }
    }

    /**
     * Another MobileAuthorizeApi entry point; if it is the first of the six to run, it builds the
     * shared instance the others then reuse.
     */
    @JavascriptInterface
    public String getLoginStatus(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048580, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object instance = this.mApis.get("-85085327");
            MobileAuthorizeApi api;
            if (instance == null || !(instance instanceof MobileAuthorizeApi)) {
                api = new MobileAuthorizeApi(this.mSwanApiContext);
                this.mApis.put("-85085327", api);
            } else {
                api = (MobileAuthorizeApi) instance;
            }
            Pair pair = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/getLoginStatus");
            if (((Boolean) pair.first).booleanValue()) {
                return ((ISwanApiResult) pair.second).toJsonString();
            }
            if (MasterIsolationHelper.intercept(this.mSwanApiContext.getJSContainer(), "PrivateAccount.getLoginStatus")) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ISwanApiResult swanApiResult = api.getLoginStatus(data);
            if (swanApiResult == null) {
                return "";
            }
            return swanApiResult.toJsonString();
        } catch (Throwable e) {
            e.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.getLoginStatus[type:Webview, v8 binding:false] with exception]]", e);
            throw e;
        }
    }

    /**
     * Uses the shared MobileAuthorizeApi. A blocking pre-check returns its own result JSON, while
     * a blocking isolation check returns code 1001 with the preload/prefetch message.
     */
    @JavascriptInterface
    public String getSharedAuthorizationInfo(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048581, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object instance = this.mApis.get("-85085327");
            MobileAuthorizeApi api;
            if (instance == null || !(instance instanceof MobileAuthorizeApi)) {
                api = new MobileAuthorizeApi(this.mSwanApiContext);
                this.mApis.put("-85085327", api);
            } else {
                api = (MobileAuthorizeApi) instance;
            }
            Pair pair = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/getSharedAuthorizationInfo");
            if (((Boolean) pair.first).booleanValue()) {
                return ((ISwanApiResult) pair.second).toJsonString();
            }
            if (MasterIsolationHelper.intercept(this.mSwanApiContext.getJSContainer(), "PrivateAccount.getSharedAuthorizationInfo")) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ISwanApiResult swanApiResult = api.getSharedAuthorizationInfo(data);
            if (swanApiResult == null) {
                return "";
            }
            return swanApiResult.toJsonString();
        } catch (Throwable e) {
            e.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.getSharedAuthorizationInfo[type:Webview, v8 binding:false] with exception]]", e);
            throw e;
        }
    }

    /**
     * Only method using SwanAppGetSimInfoApi, kept under its own cache key.
     */
    @JavascriptInterface
    public String getSimPhoneToken(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048582, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object instance = this.mApis.get("1593644409");
            SwanAppGetSimInfoApi api;
            if (instance == null || !(instance instanceof SwanAppGetSimInfoApi)) {
                api = new SwanAppGetSimInfoApi(this.mSwanApiContext);
                this.mApis.put("1593644409", api);
            } else {
                api = (SwanAppGetSimInfoApi) instance;
            }
            Pair pair = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/getSimPhoneToken");
            if (((Boolean) pair.first).booleanValue()) {
                return ((ISwanApiResult) pair.second).toJsonString();
            }
            if (MasterIsolationHelper.intercept(this.mSwanApiContext.getJSContainer(), "PrivateAccount.getSimPhoneToken")) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            // The handler receives the raw string from JavaScript as is; any parsing happens
            // inside the handler.
            ISwanApiResult swanApiResult = api.getSimPhoneToken(data);
            if (swanApiResult == null) {
                return "";
            }
            return swanApiResult.toJsonString();
        } catch (Throwable e) {
            e.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.getSimPhoneToken[type:Webview, v8 binding:false] with exception]]", e);
            throw e;
        }
    }

    /**
     * Uses the shared MobileAuthorizeApi; an exception from queryPhoneNumberInfo reaches the
     * WebView bridge after it has been printed and logged.
     */
    @JavascriptInterface
    public String queryPhoneNumberInfo(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048583, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object instance = this.mApis.get("-85085327");
            MobileAuthorizeApi api;
            if (instance == null || !(instance instanceof MobileAuthorizeApi)) {
                api = new MobileAuthorizeApi(this.mSwanApiContext);
                this.mApis.put("-85085327", api);
            } else {
                api = (MobileAuthorizeApi) instance;
            }
            Pair pair = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/queryPhoneNumberInfo");
            if (((Boolean) pair.first).booleanValue()) {
                return ((ISwanApiResult) pair.second).toJsonString();
            }
            if (MasterIsolationHelper.intercept(this.mSwanApiContext.getJSContainer(), "PrivateAccount.queryPhoneNumberInfo")) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ISwanApiResult swanApiResult = api.queryPhoneNumberInfo(data);
            if (swanApiResult == null) {
                return "";
            }
            return swanApiResult.toJsonString();
        } catch (Throwable e) {
            e.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.queryPhoneNumberInfo[type:Webview, v8 binding:false] with exception]]", e);
            throw e;
        }
    }

    /**
     * Last of the six methods on the shared MobileAuthorizeApi, with the same null-to-empty-string
     * result and log-then-rethrow handling as the others.
     */
    @JavascriptInterface
    public String showServiceAgreement(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048584, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object instance = this.mApis.get("-85085327");
            MobileAuthorizeApi api;
            if (instance == null || !(instance instanceof MobileAuthorizeApi)) {
                api = new MobileAuthorizeApi(this.mSwanApiContext);
                this.mApis.put("-85085327", api);
            } else {
                api = (MobileAuthorizeApi) instance;
            }
            Pair pair = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/showServiceAgreement");
            if (((Boolean) pair.first).booleanValue()) {
                return ((ISwanApiResult) pair.second).toJsonString();
            }
            if (MasterIsolationHelper.intercept(this.mSwanApiContext.getJSContainer(), "PrivateAccount.showServiceAgreement")) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ISwanApiResult swanApiResult = api.showServiceAgreement(data);
            if (swanApiResult == null) {
                return "";
            }
            return swanApiResult.toJsonString();
        } catch (Throwable e) {
            e.printStackTrace();
            SwanAppLog.e(TAG, "====================[[PrivateAccount.showServiceAgreement[type:Webview, v8 binding:false] with exception]]", e);
            throw e;
        }
    }
}
