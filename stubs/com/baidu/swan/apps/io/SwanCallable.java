/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.io;

/**
 * Turns a value of one type into another (for example a value into its bytes).
 */
public interface SwanCallable<R, P> {
    R call(P data) throws Exception;
}
