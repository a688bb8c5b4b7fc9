/*
 * Stand-in for the mini-program (swan) engine's authorization settings. No mini-program runs
 * here, so no scope is ever granted.
 */
package com.baidu.swan.apps.setting;

import android.content.Context;

import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.setting.oauth.ScopeInfo;

/**
 * The scopes (permissions) a mini-program holds.
 */
public class SwanAppSetting {

    /**
     * Whether the scope is granted by what is stored on the device; nothing is.
     */
    public boolean checkAuthorizeFromLocalCache(String scope) {
        return false;
    }

    /**
     * Checks the scope and asks for it when needed; answers a result that is not OK.
     */
    public void checkOrAuthorize(Context context, String scope, TypedCallback<TaskResult<Authorize.Result>> callback) {
        if (callback != null) {
            callback.onCallback(new TaskResult<>());
        }
    }

    public void clearAuthorizeAndCallback() {
    }

    public Object checkAuthorize(String text, TypedCallback<ScopeInfo> typedCallback) {
        return null;
    }
}
