/*
 * Writes to the same slide helper and mRegionFactor field as AuthorizeResultCallback, but uses 0.1
 * instead of 0.0 and keeps the previous factor when authorization fails.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * On successful authorization, sets the slide region factor to 0.1; always refreshes the slide state.
 */
class AuthorizeSlideCallback implements TypedCallback<TaskResult<Authorize.Result>> {

    final SwanAppBaseFragment fragment;

    public AuthorizeSlideCallback(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(TaskResult<Authorize.Result> authResultTaskResult) {
        if (OAuthUtils.isAuthorizeOk(authResultTaskResult)) {
            fragment.mSlideHelper.setRegionFactor(0.1);
            fragment.mRegionFactor = 0.1;
        }
        // This also runs on failure, so the slide flag is refreshed even when the factor is not
        // changed.
        fragment.mSlideHelper.setCanSlide(fragment.canSlide());
    }
}
