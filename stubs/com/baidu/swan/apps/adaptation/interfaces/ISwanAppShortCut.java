/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;

/**
 * The engine's ISwanAppShortCut:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppShortCut {
    void addWidgetTypeShortcut(Context context, SwanAppLaunchInfo<?> swanAppLaunchInfo);

    boolean isShowShortCut();
}
