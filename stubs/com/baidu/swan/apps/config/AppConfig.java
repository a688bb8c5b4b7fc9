package com.baidu.swan.apps.config;

/**
 * Stand-in for the mini-program engine's AppConfig (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class AppConfig {
    public static Object getSearchboxHostForHttps() { return null; }
}
