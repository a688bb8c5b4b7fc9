/*
 * Converts dp to pixels using the system display density, read once when the class loads.
 */
package com.baidu.newbridge.utils.device;

import android.content.res.Resources;

/**
 * 根据屏幕密度，转化dip、px。
 */
public class DensityUtil {
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

}
