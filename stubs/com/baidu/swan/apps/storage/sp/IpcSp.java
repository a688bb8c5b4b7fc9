/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.storage.sp;

/**
 * Key-value storage shared between the engine's processes.
 */
public interface IpcSp {
    String getString(String key, String defValue);
}
