/*
 * Stand-in for the mini-program (swan) engine's common configuration sections.
 */
package com.baidu.swan.apps.runtime.config;

/**
 * Configuration sections shared by the engine's apps.
 */
public class SwanAppCommonConfigData {

    /**
     * The network section: the request timeout in milliseconds.
     */
    public static class NetworkConfig {
        public static final int DEFAULT_REQUEST_TIMEOUT = 60 * 1000;

        public int mRequestTimeout = DEFAULT_REQUEST_TIMEOUT;

        /**
         * The configured request timeout, or the default when there is no section or no positive
         * value.
         */
        public static int readRequestTimeout(NetworkConfig config) {
            if (config == null || config.mRequestTimeout <= 0) {
                return DEFAULT_REQUEST_TIMEOUT;
            }
            return config.mRequestTimeout;
        }
    }
}
