package com.baidu.swan.apps.model;

/**
 * Stand-in for the mini-program engine's SwanAppParam (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppParam {
    public String getPage() { return null; }

    public String getParams() { return null; }
}
