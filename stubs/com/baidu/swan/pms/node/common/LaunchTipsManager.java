package com.baidu.swan.pms.node.common;

/**
 * Stand-in for the mini-program engine's LaunchTipsManager: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class LaunchTipsManager {

}
