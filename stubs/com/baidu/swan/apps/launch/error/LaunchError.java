package com.baidu.swan.apps.launch.error;

/**
 * Stand-in for the mini-program engine's LaunchError: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class LaunchError {

}
