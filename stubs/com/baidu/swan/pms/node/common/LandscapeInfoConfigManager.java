/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.node.common;

public class LandscapeInfoConfigManager {
    public static LandscapeInfoConfigManager getInstance() {
        return null;
    }

    public long getLandscapeInfoExpireTime() {
        return 0;
    }
}
