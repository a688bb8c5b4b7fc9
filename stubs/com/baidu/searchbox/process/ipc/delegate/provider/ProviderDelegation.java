/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 */
package com.baidu.searchbox.process.ipc.delegate.provider;

import android.os.Bundle;

/**
 * Work run in the main process through a content provider call.
 */
public abstract class ProviderDelegation {
    /** The answer execCall fills and returns. */
    protected final Bundle mResult = new Bundle();

    public abstract Bundle execCall(Bundle params);
}
