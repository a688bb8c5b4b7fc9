/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.utils;

/**
 * The engine's AbiType:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class AbiType {
}
