package com.baidu.swan.pms;

/**
 * Stand-in for the mini-program engine's PMSConstants: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class PMSConstants {

}
