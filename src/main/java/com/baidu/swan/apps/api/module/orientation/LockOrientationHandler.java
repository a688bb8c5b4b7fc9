/*
 * Locks the top page's orientation and notifies the page with a pageLockStatus event of 1. The
 * locked value is what the screen shows now, unless the activity requests a concrete orientation
 * that differs from the screen. The lock lives in the shared PageOrientationConfig, which
 * ChangeOrientationHandler checks.
 */
package com.baidu.swan.apps.api.module.orientation;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.result.SwanApiResult;

import org.json.JSONObject;

class LockOrientationHandler implements PageOrientationApi.ScreenOrientationApiHandler {

    private final PageOrientationApi pageOrientationApi;

    LockOrientationHandler(PageOrientationApi pageOrientationApi) {
        this.pageOrientationApi = pageOrientationApi;
    }

    @Override
    public SwanApiResult handle(@NonNull Activity activity, @NonNull JSONObject params,
                                @NonNull PageOrientationConfig pageOrientationConfig) {
        String currentOrientation = PageOrientationManager.getCurrentScreenOrientation(activity);
        String activityOrientation = PageOrientationManager.getActivityRequestedOrientation(activity);
        // Example: with the screen in "portrait" and the activity requesting "landscape",
        // "landscape" is locked; if the activity requests "auto" or "unknown", "portrait" is
        // locked.
        boolean shouldKeepCurrentOrientation = TextUtils.equals("auto", activityOrientation)
                || TextUtils.equals("unknown", activityOrientation)
                || TextUtils.equals(currentOrientation, activityOrientation);
        if (!shouldKeepCurrentOrientation) {
            currentOrientation = activityOrientation;
        }
        // A page that is already locked is not refused; its lockedOrientation is simply
        // overwritten.
        pageOrientationConfig.isOrientationLocked = true;
        pageOrientationConfig.lockedOrientation = currentOrientation;
        // Only auto pages have the rotator pinned to the locked value; for every other static
        // config, only the flag and the event change.
        if (TextUtils.equals("auto", pageOrientationConfig.staticConfig)) {
            PageOrientationManager.getPageRotator().setScreenOrientation(activity, currentOrientation);
            pageOrientationApi.sendPageLockStatusEvent(true);
            return SwanApiResult.ok();
        }
        pageOrientationApi.sendPageLockStatusEvent(true);
        return SwanApiResult.ok();
    }
}
