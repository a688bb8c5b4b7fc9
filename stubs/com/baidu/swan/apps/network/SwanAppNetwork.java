/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.network;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import java.lang.ref.WeakReference;

public class SwanAppNetwork {
    public static class StateCallbackPair {
        public StateCallbackPair(CallbackHandler handler, String networkCallback) {
            this.handlerWeakRef = new WeakReference<>(handler);
            this.networkCallback = networkCallback;
        }

        /** The JS callback told about network changes. */
        public String networkCallback;

        public WeakReference<CallbackHandler> handlerWeakRef;
    }
}
