/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime.config;

import java.util.Collection;
import java.util.List;

public class WindowConfig {
    public boolean enablePullRefresh;

    public boolean disableEmbeddedEdgePopGesture;

    public boolean disableEmbeddedPortraitCloseGesture;

    public boolean disableEmbeddedPullGesture;

    public List<SwanShareMenuItemConfig> shareMenu;
}
