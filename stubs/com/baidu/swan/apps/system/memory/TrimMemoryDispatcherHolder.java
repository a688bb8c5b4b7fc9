/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.system.memory;

public interface TrimMemoryDispatcherHolder {
}
