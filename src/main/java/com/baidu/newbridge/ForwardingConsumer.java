/*
 * Adapts a TaskListener to Consumer2 callbacks for CacheRule results: a new result goes to
 * onSuccess, a failure to onFailure and a cancellation to onCancel, each receiving the same
 * object.
 */
package com.baidu.newbridge;

public final class ForwardingConsumer implements Consumer2<CacheRule> {
    public final TaskListener listener;

    public ForwardingConsumer(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNewResult(CacheRule dataSource) {
        listener.onSuccess(dataSource);
    }

    @Override
    public void onFailure(CacheRule dataSource) {
        listener.onFailure(dataSource);
    }

    @Override
    public void onCancellation(CacheRule dataSource) {
        listener.onCancel(dataSource);
    }
}
