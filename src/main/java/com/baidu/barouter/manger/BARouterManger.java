package com.baidu.barouter.manger;

/**
 * 路由全局开关
 */
public class BARouterManger {
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
