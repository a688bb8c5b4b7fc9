package com.baidu.swan.apps.launch.error;

/**
 * Stand-in for the mini-program engine's LaunchError (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class LaunchError {

}
