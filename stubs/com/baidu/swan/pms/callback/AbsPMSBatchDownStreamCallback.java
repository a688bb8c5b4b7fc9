/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.callback;

public class AbsPMSBatchDownStreamCallback<T> {
}
