/*
 * Acts as the gate that SwanBaseApi calls with the parsed params and callback id. It runs its
 * checks in a fixed order and returns the first failure, so only one error code is reported. The
 * order is: a frame container that is not EMBED_VIEW, an app in the foreground, a slaveId matching
 * the current slave webview, a top fragment with an orientation config, and page rotation not
 * forbidden. It then delegates to the wrapped handler.
 */
package com.baidu.swan.apps.api.module.orientation;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.embed.SwanFrameContainerType;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.lifecycle.SwanAppLifecycle;
import com.baidu.swan.apps.performance.data.SwanApiCostOpt;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;

import org.json.JSONObject;

/**
 * 执行screen orientaion逻辑的入口, 进行了参数校验逻辑
 */
class ValidatedOrientationHandler implements SwanBaseApi.CommonApiHandler {
    private final PageOrientationApi pageOrientationApi;
    private final PageOrientationApi.ScreenOrientationApiHandler handler;

    ValidatedOrientationHandler(PageOrientationApi pageOrientationApi,
                                PageOrientationApi.ScreenOrientationApiHandler handler) {
        this.pageOrientationApi = pageOrientationApi;
        this.handler = handler;
    }

    @Override
    public SwanApiResult handle(SwanApp app, Activity activity, @NonNull JSONObject params, String cb) {
        ISwanFrameContainer frameContainer = Swan.get().getSwanFrameContainer();
        if (frameContainer == null || frameContainer.getContainerType() == SwanFrameContainerType.EMBED_VIEW) {
            return pageOrientationApi.failResult(PageOrientationApi.ERROR_CODE_UNSUPPORTED_SWAN_CONTAINER);
        }
        if (!SwanAppLifecycle.get().isForeground()) {
            return pageOrientationApi.failResult(PageOrientationApi.ERROR_CODE_BACKGROUND);
        }
        String slaveId = params.optString("slaveId");
        String slaveWebViewId = SwanAppController.getInstance().getSlaveWebViewId();
        // A missing slaveId gives an empty string and fails just like a mismatched one, so calls
        // from a page that is no longer the current webview are refused.
        if (TextUtils.isEmpty(slaveId) || !TextUtils.equals(slaveId, slaveWebViewId)) {
            return pageOrientationApi.failResult(PageOrientationApi.ERROR_CODE_SLAVE_ID_NOT_FOUND);
        }
        SwanAppFragment currentFragment = SwanAppController.getInstance().getTopSwanAppFragment();
        PageOrientationConfig pageOrientationConfig = currentFragment != null
                ? currentFragment.getOrientationConfig() : null;
        if (pageOrientationConfig == null) {
            return pageOrientationApi.failResult(PageOrientationApi.ERROR_CODE_INTERNAL);
        }
        if (SwanApiCostOpt.isForbiddenPageRotation()) {
            // 2005 equals ERROR_CODE_BUSY, so failResult attaches that message; because this check
            // comes after the config lookup, a missing top fragment reports the internal error
            // instead.
            return pageOrientationApi.failResult(2005);
        }
        SwanApiResult result = handler.handle(activity, params, pageOrientationConfig);
        // The callback is invoked only on success; failures are only returned.
        if (result.isSuccess()) {
            pageOrientationApi.invokeCallback(cb, result);
        }
        return result;
    }
}
