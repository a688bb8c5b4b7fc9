/*
 * Stand-in for the mini-program (swan) engine's app configuration (app.json); no mini-program
 * runs, so no configuration is loaded.
 */
package com.baidu.swan.apps.runtime.config;

/**
 * A mini-program's configuration: here only its network section.
 */
public class SwanAppConfigData {
    public SwanAppCommonConfigData.NetworkConfig mNetworkConfig;

    public Object getPageType(String text) {
        return null;
    }

    public WindowConfig mWindowConfig;
}
