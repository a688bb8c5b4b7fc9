/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance.template;

import com.baidu.swan.apps.performance.template.interfaces.ISwanLaunchTrigger;

public class SwanLaunchTriggerMgr {
    public static SwanLaunchTriggerMgr get() {
        return null;
    }

    public void register(ISwanLaunchTrigger iSwanLaunchTrigger, int value) {
    }
}
