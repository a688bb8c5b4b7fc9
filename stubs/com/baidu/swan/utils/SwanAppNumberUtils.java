/*
 * Stand-in for the mini-program (swan) engine utilities (com.baidu.swan.utils); small working replacement.
 */
package com.baidu.swan.utils;

import android.graphics.Color;

import com.baidu.searchbox.common.runtime.AppRuntime;

/**
 * Parses numbers and colours from strings.
 */
public final class SwanAppNumberUtils {
    private SwanAppNumberUtils() {
    }

    /**
     * The colour written as "#RRGGBB" (or another form Color.parseColor takes); when it does not
     * parse, the colour resource defColorRes.
     */
    public static int parseColor(String color, int defColorRes) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return AppRuntime.getAppContext().getResources().getColor(defColorRes);
        }
    }
}
