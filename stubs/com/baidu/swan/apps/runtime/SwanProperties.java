/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime;

/**
 * Marker of the engine's runtime property holders.
 */
public interface SwanProperties {
}
