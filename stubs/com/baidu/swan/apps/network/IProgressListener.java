/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.network;

public interface IProgressListener {
    void onProgressInfo(long value, long value2, boolean flag);
}
