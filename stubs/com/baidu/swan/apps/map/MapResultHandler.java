/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.map;

/**
 * Receives the answer of a map call.
 */
public interface MapResultHandler {
}
