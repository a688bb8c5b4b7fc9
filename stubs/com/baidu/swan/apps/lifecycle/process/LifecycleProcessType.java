/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.lifecycle.process;

public enum LifecycleProcessType {
    MAIN,
    SWAN;

}
