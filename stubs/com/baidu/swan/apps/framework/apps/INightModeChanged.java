/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.framework.apps;

public interface INightModeChanged {
}
