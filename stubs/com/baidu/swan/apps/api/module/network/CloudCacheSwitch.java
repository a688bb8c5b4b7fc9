/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.network;

/**
 * The cloud cache of requests.
 */
public class CloudCacheSwitch {
    /**
     * Whether a request used the cloud cache.
     */
    public enum State {
        OFF,
        ON
    }
}
