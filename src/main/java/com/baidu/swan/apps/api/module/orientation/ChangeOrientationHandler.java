/*
 * Carries out changeScreenOrientation once ValidatedOrientationHandler has found the activity and
 * the top page's PageOrientationConfig. It accepts only three orientation values and refuses to
 * act while the page is locked. It then applies either a temporary rotation (for auto pages, or
 * pads fitted for pad layout) or a persistent one, both through the rotator from
 * PageOrientationManager. Failures are built by the owning PageOrientationApi.
 */
package com.baidu.swan.apps.api.module.orientation;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.utils.SwanAppFoldScreenAdaptUtils;
import com.baidu.swan.utils.SwanAppPadUtils;

import org.json.JSONObject;

/**
 * changeScreenOrientation 的处理逻辑
 */
class ChangeOrientationHandler implements PageOrientationApi.ScreenOrientationApiHandler {
    private final PageOrientationApi pageOrientationApi;

    ChangeOrientationHandler(PageOrientationApi pageOrientationApi) {
        this.pageOrientationApi = pageOrientationApi;
    }

    @Override
    public SwanApiResult handle(@NonNull Activity activity, @NonNull JSONObject params, @NonNull
            PageOrientationConfig pageOrientationConfig) {
        String orientation = params.optString("orientation");
        // "auto" is refused here, although PageOrientationConfig allows it as a static config; any
        // other value fails, including a missing key, for which optString gives an empty string.
        boolean isLegalParamValue = TextUtils.equals("portrait", orientation)
                || TextUtils.equals("landscape", orientation)
                || TextUtils.equals("reverseLandscape", orientation);
        if (!isLegalParamValue) {
            // getErrorMessage has no entry for 202, so this result carries only the code.
            return pageOrientationApi.failResult(202);
        }

        // The flag set by LockOrientationHandler blocks every change until
        // UnlockOrientationHandler clears it.
        if (pageOrientationConfig.isOrientationLocked) {
            return pageOrientationApi.failResult(PageOrientationApi.ERROR_CODE_ORIENTATION_ALREADY_LOCKED);
        }
        boolean fitPad = SwanAppRuntime.getPadDeviceRuntime().isFitPad() && SwanAppPadUtils.INSTANCE
                .isPadDevice();
        // Auto pages and fitted pads get a temporary orientation instead of a new persistent one.
        if (TextUtils.equals("auto", pageOrientationConfig.staticConfig) || fitPad) {
            String currentScreenOrientation = PageOrientationManager.getCurrentScreenOrientation(activity);
            // Foldable devices skip the same-orientation shortcut, so the rotator is still called;
            // for example, "landscape" requested while already in landscape still reaches
            // setTemporaryScreenOrientation.
            if (!SwanAppFoldScreenAdaptUtils.isFoldableDevice()) {
                boolean isSameOrientation = TextUtils.equals(orientation, currentScreenOrientation);
                if (isSameOrientation) {
                    return SwanApiResult.ok();
                }
            }
            PageOrientationManager.getPageRotator().setTemporaryScreenOrientation(activity, orientation);
        } else {
            // On an unfolded, full-screen foldable the layout is refitted before rotating: true
            // for "portrait", and false for both landscape values.
            if (SwanAppFoldScreenAdaptUtils.isFoldableDevice() && SwanAppFoldScreenAdaptUtils.isFoldDeviceFullScreen
                    (activity)) {
                if (TextUtils.equals("portrait", orientation)) {
                    SwanAppUIUtils.fitFoldDeviceFullScreen(activity, true);
                } else {
                    SwanAppUIUtils.fitFoldDeviceFullScreen(activity, false);
                }
            }
            PageOrientationManager.getPageRotator().setScreenOrientation(activity, orientation);
        }
        return SwanApiResult.ok();
    }
}
