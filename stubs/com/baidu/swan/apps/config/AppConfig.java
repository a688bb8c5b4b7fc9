/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.config;

/**
 * Stand-in for the mini-program engine's host settings: the host its share pages live on, which a
 * setting points at this machine.
 */
public final class AppConfig {

    /**
     * Host of the engine's share landing pages; points at this machine.
     */
    public static String sSearchboxHostForHttps = "https://127.0.0.1";

    private AppConfig() {
    }

    public static String getSearchboxHostForHttps() {
        return sSearchboxHostForHttps;
    }

    /** Whether debug builds send the agent hosts through a stored proxy address; off. */
    public static final boolean USE_DOMAIN_PROXY = false;
}
