/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.impl;

public class SwanBdtlsSessionController {
    public static SwanBdtlsSessionController getInstance() {
        return null;
    }
}
