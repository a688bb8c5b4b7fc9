/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.node.host;

public class HostNodeDataManager {
    public static HostNodeDataManager getInstance() {
        return null;
    }

    public String getHostErrorUrl() {
        return null;
    }
}
