package com.baidu.swan.apps.lifecycle;

import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;

/**
 * Stand-in for the mini-program engine's SwanAppController (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppController {
    public static SwanAppController getInstance() { return null; }

    public Object getCoreVersion() { return null; }

    public SwanAppBaseFragment getTopSwanAppFragment() { return null; }
}
