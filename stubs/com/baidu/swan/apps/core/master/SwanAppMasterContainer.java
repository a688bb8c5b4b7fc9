/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.master;

public class SwanAppMasterContainer extends V8MasterAdapter {
}
