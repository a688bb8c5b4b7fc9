/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.entity;

public class AdLandingDownloadInfo {
    public String getDownloadState() {
        return null;
    }

    public String getIcon() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getDeveloper() {
        return null;
    }

    public String getApkSize() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public String getDownloadHint() {
        return null;
    }

    public String getPermission() {
        return null;
    }

    public String getPrivacy() {
        return null;
    }

    public String getFunction() {
        return null;
    }

    public String getApkUrl() {
        return null;
    }
}
