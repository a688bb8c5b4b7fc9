/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util.typedbox;

/**
 * Receives one value.
 */
public interface TypedCallback<T> {
    void onCallback(T value);
}
