/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.view.SwanAppActionBar;

/**
 * The engine's ISwanTTSEventManager:
 * only the members the project's code implements or calls.
 */
public interface ISwanTTSEventManager {
    void isPlayingCurrentPageTtsNow(TypedCallback<Boolean> callback);

    boolean isShowNavigationBarTtsButton();

    void onNavigationBarStatusChange(SwanAppActionBar actionBar, float fontScale, boolean isDarkMode);

    void onNavigationBarTtsButtonClick();

    void onNavigationBarTtsButtonShow(SwanAppActionBar actionBar);

    void onSwanAppFmpSubmit(HybridUbcFlow ubcFlow);

    void onSwanAppRelease();
}
