package com.baidu.swan.pms.utils;

/**
 * Stand-in for the mini-program engine's AbiType (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class AbiType {

}
