/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.barcode;

/**
 * Receives a scanned code.
 */
public interface IScanResultCallback {
}
