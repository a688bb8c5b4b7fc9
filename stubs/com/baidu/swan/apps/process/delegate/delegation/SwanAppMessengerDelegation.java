/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.delegate.delegation;

import android.os.Bundle;

/**
 * The engine's SwanAppMessengerDelegation:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppMessengerDelegation {
    public void execCall(Bundle params) {
    }
}
