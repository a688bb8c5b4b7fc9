/*
 * Applies an authorization result to the fragment's slide-back behaviour. It either turns the
 * slide region off entirely or defers to the fragment's edge-screen check, which uses the window
 * config and app captured at construction.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.config.WindowConfig;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * On successful authorization, sets the slide region factor to 0 and refreshes the slide state;
 * otherwise falls back to the edge-screen swipe-back check.
 */
class AuthorizeResultCallback implements TypedCallback<TaskResult<Authorize.Result>> {

    final SwanAppBaseFragment fragment;

    /**
     * Used only on the failure path, where it is handed to the edge-screen check together with
     * swanApp.
     */
    final WindowConfig windowConfig;

    final SwanApp swanApp;

    public AuthorizeResultCallback(final SwanAppBaseFragment fragment,
                                   final WindowConfig windowConfig,
                                   final SwanApp swanApp) {
        this.fragment = fragment;
        this.windowConfig = windowConfig;
        this.swanApp = swanApp;
    }

    @Override
    public void onCallback(TaskResult<Authorize.Result> authResultTaskResult) {
        if (OAuthUtils.isAuthorizeOk(authResultTaskResult)) {
            // The helper and the fragment's mRegionFactor field are both set, so later reads of
            // either give 0.0.
            fragment.mSlideHelper.setRegionFactor(0.0);
            fragment.mRegionFactor = 0.0;
            // The slide flag is re-applied only on success; on failure the edge-screen check is
            // left to decide it.
            fragment.mSlideHelper.setCanSlide(fragment.canSlide());

        } else {
            fragment.checkEdgeScreenSwipeBackEnable(windowConfig, swanApp);
        }
    }
}
