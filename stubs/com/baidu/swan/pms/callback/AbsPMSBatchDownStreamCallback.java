/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.callback;

/**
 * The download callback of a batch of packages (the plain package callback's behaviour).
 */
public class AbsPMSBatchDownStreamCallback<T> extends AbsPMSDownStreamCallback<T> {
}
