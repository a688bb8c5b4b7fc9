/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.lifecycle;

import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;

/**
 * The engine's SwanAppController:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppController {
    private static final SwanAppController INSTANCE = new SwanAppController();

    public SwanAppBaseFragment getTopSwanAppFragment() {
        return null;
    }

    public static SwanAppController getInstance() {
        return INSTANCE;
    }
}
