/*
 * Receives the result of an authorization task and forwards it to ShareAction.onAuthorizeResult.
 * Along with it go the share action, JSON request parameters, Android context, callback handler
 * and callback name captured when this callback was built, so the result reaches the request that
 * started it.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.swan.apps.scheme.actions.ShareAction;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.json.JSONObject;

public final class ShareResultCallback implements TypedCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ShareAction shareAction;
    public final JSONObject params;
    public final Context context;
    public final CallbackHandler callbackHandler;
    public final String callbackName;

    public ShareResultCallback(ShareAction shareAction, JSONObject jSONObject, Context context, CallbackHandler callbackHandler, String str) {
        this.shareAction = shareAction;
        this.params = jSONObject;
        this.context = context;
        this.callbackHandler = callbackHandler;
        this.callbackName = str;
    }

    @Override
    public final void onCallback(Object obj) {
        Interceptable interceptable = $ic;
        // The delivered object must be a TaskResult or null, or the cast throws
        // ClassCastException. A non-null $ic result skips the forwarding entirely.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            ShareAction.onAuthorizeResult(this.shareAction, this.params, this.context, this.callbackHandler, this.callbackName, (TaskResult) obj);
            return;
        }
    }
}
