/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.node.common;

public class MemoryMonitorManager {
    public static MemoryMonitorManager getInstance() {
        return null;
    }

    public boolean isMonitorEnable() {
        return false;
    }

    public String getLaunchInterval() {
        return null;
    }

    public String getRuntimeInterval() {
        return null;
    }

    public String getLaunchLimit() {
        return null;
    }

    public String getRuntimeLimit() {
        return null;
    }
}
