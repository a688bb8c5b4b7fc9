/*
 * Stand-in for the mini-program (swan) engine's account sign-in; no mini-program runs.
 */
package com.baidu.swan.apps.account;

/**
 * Told how a sign-in ended.
 */
public interface OnSwanAppLoginResultListener {
    void onResult(int resultCode);
}
