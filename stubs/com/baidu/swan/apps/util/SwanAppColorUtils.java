/*
 * Stand-in for the mini-program (swan) engine's colour helper.
 */
package com.baidu.swan.apps.util;

import androidx.core.graphics.ColorUtils;

public final class SwanAppColorUtils {
    private SwanAppColorUtils() {
    }

    /** Whether dark text reads better on the colour than light text. */
    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }
}
