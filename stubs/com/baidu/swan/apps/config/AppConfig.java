package com.baidu.swan.apps.config;

/**
 * Stand-in for the mini-program engine's AppConfig: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class AppConfig {

}
