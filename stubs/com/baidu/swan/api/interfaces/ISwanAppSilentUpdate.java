/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

public interface ISwanAppSilentUpdate {
    void initSwanAppSilentUpdateManager();

    void startUpdate(String appId);
}
