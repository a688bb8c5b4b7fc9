package com.baidu.swan.pms;

/**
 * Stand-in for the mini-program engine's PMSConstants (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class PMSConstants {
    public static final String PMSCsProtocol = "pmscsprotocol";
}
