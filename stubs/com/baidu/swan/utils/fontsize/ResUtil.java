/*
 * Stand-in for the mini-program (swan) engine font-size helpers (com.baidu.swan.utils); small working replacement.
 */
package com.baidu.swan.utils.fontsize;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.searchbox.common.runtime.AppRuntime;

/**
 * Reads resources through the application context.
 */
public final class ResUtil {
    private ResUtil() {
    }

    public static Context getGlobalContext() {
        return AppRuntime.getAppContext();
    }

    public static Drawable getDrawableByResId(int resId) {
        return getGlobalContext().getResources().getDrawable(resId);
    }

    public static float getDimenByResId(int resId) {
        return getGlobalContext().getResources().getDimension(resId);
    }
}
