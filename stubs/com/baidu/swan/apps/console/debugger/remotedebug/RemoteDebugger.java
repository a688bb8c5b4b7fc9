/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.console.debugger.remotedebug;

public class RemoteDebugger {
    public static boolean isRemoteDebug() {
        return false;
    }
}
