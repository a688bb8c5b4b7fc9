package com.baidu.swan.pms.model;

/**
 * Stand-in for the mini-program engine's PMSPlugin (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class PMSPlugin {

}
