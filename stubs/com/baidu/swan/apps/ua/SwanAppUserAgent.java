/*
 * Stand-in for the mini-program (swan) engine's user-agent builder; no mini-program runs, so the
 * engine adds nothing to the system's user agent.
 */
package com.baidu.swan.apps.ua;

/**
 * The user agent the engine's requests carry.
 */
public final class SwanAppUserAgent {

    private SwanAppUserAgent() {
    }

    /**
     * The system's HTTP user agent, or empty when it has none.
     */
    public static String getSwanUA() {
        return System.getProperty("http.agent", "");
    }

    public static String processWebViewUA(String text) {
        return null;
    }
}
