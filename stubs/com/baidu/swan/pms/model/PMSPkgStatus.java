/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.model;

public class PMSPkgStatus {
    public static final String WAIT = "wait";
}
