package com.baidu.swan.apps.scheme.actions.www;

/**
 * Stand-in for the mini-program engine's WWWParams (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class WWWParams {

}
