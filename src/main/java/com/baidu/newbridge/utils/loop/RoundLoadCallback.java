/*
 * Forwards start, success and error events to the callback held by the owning RoundLoad, and drops
 * each event while that callback is null.
 */
package com.baidu.newbridge.utils.loop;

class RoundLoadCallback extends LoaderCallback {

    /**
     * Must be assigned before any event arrives, because every method dereferences it without a
     * null check.
     */
    RoundLoad roundLoad;

    @Override
    public void onStart() {
        if (roundLoad.callback != null) {
            roundLoad.callback.onStart();
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (roundLoad.callback != null) {
            roundLoad.callback.onSuccess(o);
        }
    }

    @Override
    public void onError(Object o) {
        if (roundLoad.callback != null) {
            roundLoad.callback.onError(o);
        }
    }
}
