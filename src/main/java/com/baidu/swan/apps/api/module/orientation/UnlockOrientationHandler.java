/*
 * Clears the top page's orientation lock and notifies the page with a pageLockStatus event of 0.
 */
package com.baidu.swan.apps.api.module.orientation;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.result.SwanApiResult;

import org.json.JSONObject;

class UnlockOrientationHandler implements PageOrientationApi.ScreenOrientationApiHandler {
    private final PageOrientationApi pageOrientationApi;

    UnlockOrientationHandler(PageOrientationApi pageOrientationApi) {
        this.pageOrientationApi = pageOrientationApi;
    }

    @Override
    public SwanApiResult handle(@NonNull Activity activity, @NonNull JSONObject params,
                                @NonNull PageOrientationConfig pageOrientationConfig) {
        pageOrientationConfig.isOrientationLocked = false;
        // Auto pages return the rotator to "auto"; other static configs only lose the flag.
        // lockedOrientation keeps its last value, and unlocking a page that is not locked still
        // succeeds and sends the event again.
        if (TextUtils.equals("auto", pageOrientationConfig.staticConfig)) {
            PageOrientationManager.getPageRotator().setScreenOrientation(activity, "auto");
            pageOrientationApi.sendPageLockStatusEvent(false);
            return SwanApiResult.ok();
        }
        pageOrientationApi.sendPageLockStatusEvent(false);
        return SwanApiResult.ok();
    }
}
