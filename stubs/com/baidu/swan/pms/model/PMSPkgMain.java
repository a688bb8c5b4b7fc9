package com.baidu.swan.pms.model;

/**
 * Stand-in for the mini-program engine's PMSPkgMain: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class PMSPkgMain {

}
