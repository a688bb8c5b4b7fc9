/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.config.utils;

/**
 * An action run with one value.
 */
public interface ActionRunnable<T> {
    void run(T value);
}
