/*
 * Turns an authorization result into one of two ways of leaving the app, both carried out by the
 * owning fragment; the callback holds no state besides that fragment.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * On successful authorization, sends the app close message; otherwise closes the swan app directly.
 */
class AuthorizeCloseCallback implements TypedCallback<TaskResult<Authorize.Result>> {

    final SwanAppBaseFragment fragment;

    public AuthorizeCloseCallback(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(TaskResult<Authorize.Result> authResultTaskResult) {
        // Any result that OAuthUtils does not report as OK takes the direct-close branch below.
        if (OAuthUtils.isAuthorizeOk(authResultTaskResult)) {
            fragment.sendAppCloseMessage(4);
        } else {
            fragment.performSwanClose();
        }
    }
}
