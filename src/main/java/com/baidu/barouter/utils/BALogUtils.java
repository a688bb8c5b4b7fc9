package com.baidu.barouter.utils;

import android.util.Log;

import com.baidu.barouter.manger.BARouterManger;

/**
 * 路由日志，仅调试模式输出
 */
public class BALogUtils {
    private static final String TAG = "BARouter";

    public static void log(String msg) {
        if (BARouterManger.isDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
