/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.utils;

import android.content.Context;
import android.app.Activity;
import com.baidu.swan.apps.view.SwanAppRoundedImageView;
import android.net.Uri;

public class CommonUtils {
    public static String getDeviceModel() {
        return null;
    }

    public static int px2dp(int value) {
        return 0;
    }

    public static int dp2px(float value) {
        return 0;
    }

    public static String getOpacityColor(float value, String text) {
        return null;
    }

    public static int getDisplayHeight(Context context) {
        return 0;
    }

    public static float getDisplayWidth(Context context) {
        return 0;
    }

    public static Uri getUri(String text) {
        return null;
    }

    public static int dp2px(int value) {
        return 0;
    }

    public static Object getDisplayWidth(Activity activity) {
        return null;
    }

    public static Object getDisplayHeight(Activity activity) {
        return null;
    }

    public static void setImageUrl(Object value, SwanAppRoundedImageView swanAppRoundedImageView) {
    }

    public static Object getCurrentColor(float value, int value2, int value3) {
        return null;
    }
}
