/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.entity;

public class AdElementInfo {
    public int getActionType() {
        return 0;
    }

    public Object getClickUrl() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public String getPublisher() {
        return null;
    }

    public String getFunctionUrl() {
        return null;
    }

    public String getPrivacyUrl() {
        return null;
    }

    public String getPermissionUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getAppName() {
        return null;
    }
}
