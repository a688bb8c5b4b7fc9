package com.baidu.swan.apps.trace;

/**
 * Stand-in for the mini-program engine's ErrCode: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class ErrCode {

}
