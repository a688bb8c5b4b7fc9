/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms;

/**
 * Told how an update of the engine core ended.
 */
public interface SwanAppUpdateCoreCallback {
    void onUpdateFailed(Exception e);

    void onUpdateSuccess();
}
