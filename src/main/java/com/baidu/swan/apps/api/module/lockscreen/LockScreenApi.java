/*
 * Exposes two system APIs to the mini-app side: a synchronous check of whether the screen is
 * locked and an asynchronous request to unlock it. Both delegate to LockScreenHelper. The check
 * wraps its boolean in a code-0 result. The unlock call parses its parameters through
 * handleParseCommonParam, returns at once, and reports the real outcome later through
 * invokeCallback. Each method first offers the call to the static $ic interceptor, whose non-null
 * result replaces the normal path.
 */
package com.baidu.swan.apps.api.module.lockscreen;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.module.system.AbsSystemApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.json.JSONObject;

public class LockScreenApi extends AbsSystemApi {
    public static Interceptable $ic;
    public static final String IS_SCREEN_LOCKED_API_NAME = "isScreenLockedSync";
    public static final String IS_SCREEN_LOCKED_WHITELIST_NAME = "swanAPI/isScreenLockedSync";
    public static final String KEY_IS_SCREEN_LOCKED = "isScreenLocked";
    public static final String TAG = "LockScreenApi";
    public static final String UNLOCK_SCREEN_API_NAME = "unlockScreen";
    public static final String UNLOCK_SCREEN_API_NAME_WHITELIST_NAME = "swanAPI/unlockScreen";
    public transient FieldHolder $fh;

    public LockScreenApi(@NonNull ISwanApiContext context) {
        super(context);
    }

    /**
     * Registered under the System module; the whitelist name controls whether a mini-app may call
     * it.
     */
    @BindApi(module = "System", name = IS_SCREEN_LOCKED_API_NAME, whitelistName = IS_SCREEN_LOCKED_WHITELIST_NAME)
    public SwanApiResult isScreenLockedSync() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // When an interceptor is installed and returns a non-null result, that object is returned
        // as-is and the helper is never consulted.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (SwanApiResult) invokeV.objValue;
        }
        logInfo("#isScreenLockedSync", false);
        boolean isScreenLocked = LockScreenHelper.isScreenLocked();
        SwanApiResult ok = new SwanApiResult(0);
        // The literal key matches KEY_IS_SCREEN_LOCKED, so callers read the flag under that name.
        ok.putData("isScreenLocked", isScreenLocked);
        return ok;
    }

    @BindApi(module = "System", name = UNLOCK_SCREEN_API_NAME, whitelistName = UNLOCK_SCREEN_API_NAME_WHITELIST_NAME)
    public SwanApiResult unlockScreen(String param) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, param)) != null) {
            return (SwanApiResult) invokeL.objValue;
        }
        logInfo("#unlockScreen", false);
        // The handler receives the parsed JSON parameters and the callbackId extracted by
        // handleParseCommonParam.
        return handleParseCommonParam(param, true, true, true, new SwanBaseApi.CommonApiHandler() {
            public transient FieldHolder $fh;

            @Override
            public SwanApiResult handle(SwanApp swanApp, Activity activity, @NonNull JSONObject joParams, String callbackId) {
                InterceptResult invokeLLLL;
                Interceptable interceptable = $ic;
                if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(1048576, this, swanApp, activity, joParams, callbackId)) != null) {
                    return (SwanApiResult) invokeLLLL.objValue;
                }
                LockScreenHelper.unlockScreen(activity, -1, false, new TypedCallback<Boolean>() {
                    public transient FieldHolder $fh;

                    @Override
                    public void onCallback(Boolean isSuc) {
                        int code;
                        Interceptable interceptable2 = $ic;
                        // For this void callback the interceptor's returned object is not used;
                        // only a null return lets the normal reporting run.
                        if (interceptable2 == null || interceptable2.invokeL(1048576, this, isSuc) == null) {
                            // The boolean result maps to a code: true gives 0 and false gives
                            // 1001.
                            if (isSuc.booleanValue()) {
                                code = 0;
                            } else {
                                code = 1001;
                            }
                            // The outer instance is needed because this runs inside two nested
                            // anonymous classes; callbackId is the value captured from handle.
                            LockScreenApi.this.invokeCallback(callbackId, new SwanApiResult(code));
                        }
                    }
                });
                // This immediate ok only acknowledges the request; the unlock outcome arrives
                // later through the callback above.
                return SwanApiResult.ok();
            }
        });
    }

    @Override
    public String getLogTag() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Without an interceptor result, the tag is the same text as TAG.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? "LockScreenApi" : (String) invokeV.objValue;
    }
}
