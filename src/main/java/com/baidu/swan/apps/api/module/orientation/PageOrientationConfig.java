/*
 * Holds one page's static orientation setting and the runtime lock state that the orientation
 * handlers read and write. createPageOrientationConfig resolves the static value from the page's
 * value and then applies overriding rules.
 */
package com.baidu.swan.apps.api.module.orientation;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.performance.data.SwanApiCostOpt;

/**
 * Data class for screen orientation
 */
public class PageOrientationConfig {
    public String staticConfig;
    public String currentOrientation;
    public String lockedOrientation;
    public boolean isOrientationLocked;
    public boolean isCoveredByFullscreenView;

    /**
     * Precedence, where the last rule wins: the argument if valid, else "portrait"; then
     * "portrait" whenever page rotation is forbidden; then, in DEBUG builds only, a valid debug
     * orientation from the landscape device config. Example: a null argument with rotation allowed
     * in a non-debug build gives "portrait".
     */
    public static PageOrientationConfig createPageOrientationConfig(@Nullable String currentOrientation) {
        PageOrientationConfig config = new PageOrientationConfig();
        if (isOrientationConfigValid(currentOrientation)) {
            config.staticConfig = currentOrientation;
        } else {
            config.staticConfig = "portrait";
        }
        if (SwanApiCostOpt.isForbiddenPageRotation()) {
            config.staticConfig = "portrait";
        }
        String defaultOrientation = SwanAppRuntime.getLandscapeDeviceConfig().getDebugOrientation();
        if (SwanAppLibConfig.DEBUG && isOrientationConfigValid(defaultOrientation)) {
            config.staticConfig = defaultOrientation;
        }
        // lockedOrientation starts equal to staticConfig, while isOrientationLocked stays false
        // until LockOrientationHandler sets it.
        config.lockedOrientation = config.staticConfig;
        return config;
    }

    /**
     * Only "auto", "portrait" and "landscape" are valid; "reverseLandscape" and null are rejected.
     */
    public static boolean isOrientationConfigValid(String currentOrientation) {
        return TextUtils.equals("auto", currentOrientation)
                || TextUtils.equals("portrait", currentOrientation)
                || TextUtils.equals("landscape", currentOrientation);
    }
}
