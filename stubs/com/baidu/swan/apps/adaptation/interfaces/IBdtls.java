/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import com.baidu.swan.network.config.SwanNetworkConfig;

/**
 * The engine's IBdtls:
 * only the members the project's code implements or calls.
 */
public interface IBdtls {
    default void request(SwanNetworkConfig swanNetworkConfig) {
    }
}
