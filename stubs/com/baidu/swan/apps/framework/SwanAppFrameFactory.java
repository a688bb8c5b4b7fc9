/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.framework;

import com.baidu.swan.apps.runtime.SwanApp;

/**
 * Builds the frame (app or game) that runs a mini-program in its container. No mini-program runs
 * here, so no frame is built.
 */
public class SwanAppFrameFactory {
    public static SwanActivityFrame buildFramework(ISwanFrameContainer container, SwanApp app) {
        return null;
    }
}
