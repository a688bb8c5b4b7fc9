/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import android.content.Intent;

/**
 * The engine's ISwanOpenAppConfig:
 * only the members the project's code implements or calls.
 */
public interface ISwanOpenAppConfig {
    boolean isAllowedOpenApp();

    boolean isAllowedOpenBaiduApp();

    boolean openApp(Context context, Intent intent, String appKey, String scheme,
            String packageName);
}
