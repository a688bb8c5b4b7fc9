/*
 * Stand-in for the mini-program (swan) engine's network module; only the network-state listener's
 * callback pair is here.
 */
package com.baidu.swan.apps.network;

import com.baidu.searchbox.unitedscheme.CallbackHandler;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class SwanAppNetwork {
    private SwanAppNetwork() {
    }

    /** A page's handler (held weakly) and the callback name it listens on; equal when both are. */
    public static class StateCallbackPair {
        public final WeakReference<CallbackHandler> handlerWeakRef;
        public final String networkCallback;

        public StateCallbackPair(CallbackHandler handler, String callback) {
            handlerWeakRef = new WeakReference<>(handler);
            networkCallback = callback;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof StateCallbackPair)) {
                return false;
            }
            StateCallbackPair other = (StateCallbackPair) o;
            return handlerWeakRef.get() == other.handlerWeakRef.get()
                    && Objects.equals(networkCallback, other.networkCallback);
        }

        @Override
        public int hashCode() {
            return Objects.hash(handlerWeakRef.get(), networkCallback);
        }
    }
}
