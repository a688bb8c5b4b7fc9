/*
 * Forwards failures to the wrapped callback as null results.
 */
package com.baidu.newbridge;

public class DelegatingCallback extends ForwardingCallback {
    public DelegatingCallback(DelegatingCall delegatingCall, Callback2 callback) {
        super(callback);
    }

    @Override
    public void onFailure(Object obj, int i) {
        // Failures that StatusUtil does not mark as last are dropped.
        if (StatusUtil.isLast(i)) {
            getCallback().onResult(null, i);
        }
    }
}
