/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.entity;

import android.net.Uri;

public class AdPortraitVideoInfo {
    public String getCostUrl() {
        return null;
    }

    public String getSurl() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getTit() {
        return null;
    }

    public String getIcon() {
        return null;
    }

    public Object getTransitions() {
        return null;
    }

    public Uri getBtnLogo() {
        return null;
    }

    public Object getMons() {
        return null;
    }

    public String getVurl() {
        return null;
    }

    public double getRatio() {
        return 0;
    }

    public String getVideoPoster() {
        return null;
    }
}
