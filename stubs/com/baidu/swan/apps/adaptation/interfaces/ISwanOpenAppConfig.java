package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the mini-program engine's ISwanOpenAppConfig (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanOpenAppConfig {
    default boolean isAllowedOpenApp() { return false; }

    default boolean isAllowedOpenBaiduApp() { return false; }

    default boolean openApp(Context context, Intent intent, String appKey, String scheme, String packageName) { return false; }
}
