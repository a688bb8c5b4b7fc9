/*
 * Stand-in for the united scheme (URL command) dispatcher of the mini-program engine host.
 */
package com.baidu.searchbox.unitedscheme;

import com.baidu.searchbox.common.runtime.AppRuntime;
import android.content.Context;
/**
 * The scheme the host's links start with.
 */
public final class SchemeConfig {
    private static String schemeHead = "baiduboxapp";

    private SchemeConfig() {
    }

    public static String getSchemeHead() {
        return schemeHead;
    }

    public static Context getAppContext() {
        return AppRuntime.getAppContext();
    }
}
