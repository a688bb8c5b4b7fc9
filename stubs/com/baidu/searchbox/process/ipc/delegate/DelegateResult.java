/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 */
package com.baidu.searchbox.process.ipc.delegate;

import android.os.Bundle;

/**
 * What a delegation returned.
 */
public class DelegateResult {
    public final Bundle mResult;

    DelegateResult(Bundle result) {
        mResult = result;
    }
}
