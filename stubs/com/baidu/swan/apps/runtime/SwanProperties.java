/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime;

import com.baidu.swan.apps.system.memory.TrimMemoryDispatcher;

/**
 * Marker of the engine's runtime property holders.
 */
public interface SwanProperties {
    default TrimMemoryDispatcher getTrimMemoryDispatcher() {
        return null;
    }
}
