/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.swan.api.callbacks.SwanLifecycleCallback;

public interface ISwanAppLifecycle {
    void dispatchEvent(SwanAppLifecycleEvent event);

    boolean hasSwanProcessForeground();

    void registerLifecycleCallback(String id, SwanLifecycleCallback callback);

    void unregisterLifecycleCallback(String id, SwanLifecycleCallback callback);
}
