/*
 * Stand-in for the map SDK's native initializer: it keeps the application context (from the host
 * runtime); no native library is loaded.
 */
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.searchbox.common.runtime.AppRuntime;

public class JNIInitializer {
    public static Context getCachedContext() {
        return AppRuntime.getAppContext();
    }
}
