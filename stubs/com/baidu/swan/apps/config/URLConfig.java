/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.config;

/**
 * Stand-in for the mini-program engine's URL parameters (no mini-program is launched here, so
 * there is no launch id to add).
 */
public final class URLConfig {

    /**
     * The engine's service host; the stand-in points it at this machine.
     */
    public static final String BAIDU_HOST = "http://127.0.0.1";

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
    /**
     * The url with the engine's common query parameters; there are none here, so it is returned
     * as it is.
     */
    public static String processCommonParams(String url, boolean isEncode) {
        return url;
    }

    public static String appendLaunchId(String url) {
        return url;
    }

    /**
     * Whether the url is one of the engine's own service addresses (those under BAIDU_HOST).
     */
    public static boolean isSmartProgramUrl(String url) {
        return url != null && url.startsWith(BAIDU_HOST);
    }

    public static final String OSS_BAIDU_HOST = "oss_baidu_host";

    public static String processCommonParams(String text) {
        return null;
    }
}
