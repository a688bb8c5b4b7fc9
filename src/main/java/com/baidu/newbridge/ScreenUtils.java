/*
 * Static screen-metric helpers. getDeviceType relies on isTablet, which combines the
 * configuration's UI mode and smallest width with the physical diagonal computed by
 * getScreenDiagonalInches.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
        // which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getDeviceType(Context context) {
        try {
            if (isTablet(context)) {
                // 如果是平板设备
                return "tablet";
            } else {
                // 如果是手机设备
                return "phone";
            }
        } catch (Exception e) {
            // 处理异常情况
            e.printStackTrace();
            // Any exception from isTablet falls back to "phone".
            return "phone";
        }
    }

    /**
     * Reads resource display metrics, whereas getScreenDiagonalInches reads the display's real
     * metrics.
     */
    public static int getScreenWidth(Context context) {
        // 屏幕宽度(px)
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        // 屏幕高度(px)
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDiagonalInches(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        // 使用 getRealMetrics 获取完整屏幕尺寸
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // densityDpi is applied to both axes: 1080x2400 at 420 dpi gives about 2.57 by 5.71 inches
        // and a diagonal near 6.27.
        float screenDensity = displayMetrics.densityDpi;
        // 屏幕尺寸（单位：英寸）
        float screenWidthInches = screenWidth / screenDensity;
        float screenHeightInches = screenHeight / screenDensity;
        // 计算屏幕对角线尺寸（单位：英寸）
        return (float) Math.sqrt((screenWidthInches * screenWidthInches) + (screenHeightInches * screenHeightInches));
    }

    public static boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Masking uiMode keeps only the UI mode type bits; the desk type counts as a tablet.
        int screenLayout = configuration.uiMode & Configuration.UI_MODE_TYPE_MASK;
        boolean configIsTable = (screenLayout == Configuration.UI_MODE_TYPE_DESK
                || configuration.smallestScreenWidthDp >= 600);
        // Either test is enough, so a device whose computed diagonal reaches 7 inches is reported
        // as a tablet even when the configuration test fails.
        boolean sizeIsTable = getScreenDiagonalInches(context) >= 7;
        return configIsTable || sizeIsTable;
    }
}
