package com.baidu.swan.apps.scheme.actions.www;

/**
 * Stand-in for the mini-program engine's WWWParams: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class WWWParams {

}
