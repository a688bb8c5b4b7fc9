/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.config;

/**
 * Stand-in for the mini-program engine's URL parameters (no mini-program is launched here, so
 * there is no launch id to add).
 */
public final class URLConfig {

    private URLConfig() {
    }

    /**
     * The device field the engine sends with its requests; empty here.
     */
    public static String getDeviceInfo() {
        return "";
    }

    /**
     * {@code url} with the current launch id; no launch, so the url as it is.
     */
    public static String appendLaunchId(String url) {
        return url;
    }
}
