package com.baidu.swan.apps.process.delegate.delegation;

import android.os.Bundle;

/**
 * Stand-in for the mini-program engine's SwanAppMessengerDelegation (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppMessengerDelegation {
    public void execCall( Bundle params) { }
}
