package com.baidu.crm.utils;

/**
 * dp to px with the display density that ResourcesManager.init stored.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dp2px(float dp) {
        return ScreenUtil.dip2px(dp);
    }
}
