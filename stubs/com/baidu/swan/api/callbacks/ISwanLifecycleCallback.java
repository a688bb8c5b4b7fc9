/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.callbacks;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;

/**
 * Receives a mini-program's life events, each kind in its own method.
 */
public interface ISwanLifecycleCallback {
    void onEvent(SwanAppLifecycleEvent event);

    void onAppExit(SwanAppLifecycleEvent event);

    void onCloseApp(SwanAppLifecycleEvent event);

    void onFullScreen(SwanAppLifecycleEvent event);

    void onHalfScreen(SwanAppLifecycleEvent event);

    void onHandleSwanExit(SwanAppLifecycleEvent event);

    void onMostScreen(SwanAppLifecycleEvent event);

    void onNightModeChanged(SwanAppLifecycleEvent event);

    void onScreenClosed(SwanAppLifecycleEvent event);

    void onTopPageActionBarColorChanged(SwanAppLifecycleEvent event);
}
