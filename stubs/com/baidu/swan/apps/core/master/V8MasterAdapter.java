/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.master;

public class V8MasterAdapter {
    public void recoverGc() {
    }
}
