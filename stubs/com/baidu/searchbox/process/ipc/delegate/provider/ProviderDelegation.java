/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 */
package com.baidu.searchbox.process.ipc.delegate.provider;

import android.os.Bundle;

/**
 * Work run in the main process through a content provider call.
 */
public abstract class ProviderDelegation {
    public abstract Bundle execCall(Bundle params);
}
