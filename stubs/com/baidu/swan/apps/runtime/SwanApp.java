/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime;

/**
 * A running mini-program.
 */
public class SwanApp {
}
