/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.optimization.quotasaver;

/**
 * Frees memory by ending the mini-program processes. None run here, so there is nothing to end.
 */
public class QuotaSaver {
    public static void killAllSwanProcess() {
    }
}
