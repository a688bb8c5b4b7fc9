/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.impl;

public class SwanBdtlsConfig {
    public static final boolean DEBUG = false;
}
