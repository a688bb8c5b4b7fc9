package com.baidu.newbridge.utils.router;

import android.text.TextUtils;

/**
 * 判断 naModule 是否指向某个页面：老写法 "/aqc/{path}"，新写法 "/{path}"（或不带前导斜杠）。
 */
public class NaModulePath {
    private static final String OLD_PREFIX = "/aqc/";

    public static boolean isPath(String naModule, String path) {
        if (TextUtils.isEmpty(naModule) || TextUtils.isEmpty(path)) {
            return false;
        }
        if (naModule.startsWith(OLD_PREFIX)) {
            naModule = naModule.substring(OLD_PREFIX.length());
        } else if (naModule.startsWith("/")) {
            naModule = naModule.substring(1);
        }
        return path.equals(naModule);
    }
}
