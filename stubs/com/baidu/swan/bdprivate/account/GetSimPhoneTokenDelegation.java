/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.account;

import android.os.Bundle;

import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;

/**
 * Gets the SIM's phone-number token in the main process. No carrier sign-in service is here,
 * so the answer carries no token.
 */
public class GetSimPhoneTokenDelegation extends SwanAppMessengerDelegation {
    @Override
    public void execCall(Bundle params) {
        finish();
    }
}
