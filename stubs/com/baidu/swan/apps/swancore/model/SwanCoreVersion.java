/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.swancore.model;

/**
 * A version of the engine's JS core.
 */
public class SwanCoreVersion {
    public String swanCoreVersionName;
    public long swanCoreVersionCode;
}
