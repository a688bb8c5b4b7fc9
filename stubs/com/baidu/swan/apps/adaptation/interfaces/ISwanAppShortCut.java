package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;

/**
 * Stand-in for the mini-program engine's ISwanAppShortCut (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanAppShortCut {
    default void addWidgetTypeShortcut(Context context, SwanAppLaunchInfo<?> swanAppLaunchInfo) { }

    default boolean isShowShortCut() { return false; }
}
