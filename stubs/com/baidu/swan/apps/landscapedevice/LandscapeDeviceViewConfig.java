/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.landscapedevice;

public class LandscapeDeviceViewConfig {
    public int screenWidth;

    public int historyWidth;

    public int bannerWidth;

    public int contentMarginLeft;

    public int contentWidth;

    public static LandscapeDeviceViewConfig getCurrentLandscapeDeviceViewConfig() {
        return null;
    }
}
