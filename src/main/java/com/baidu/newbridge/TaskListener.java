/*
 * Callback contract for task lifecycle events. Batch start and end are reported per Producer, and
 * each per-task event (start, progress, pause, resume, retry, success, failure, completion,
 * cancellation, stop, removal, destruction) is keyed by a CacheKey.
 */
package com.baidu.newbridge;

public interface TaskListener {
    void onBatchEnd(Producer<?, ?> producer);

    void onBatchStart(Producer<?, ?> producer);

    void onCancel(CacheKey cacheKey);

    void onCompleted(CacheKey cacheKey);

    void onDestroy(CacheKey cacheKey);

    void onFailure(CacheKey cacheKey);

    void onPause(CacheKey cacheKey);

    void onProgress(CacheKey cacheKey);

    void onRemoved(CacheKey cacheKey);

    void onResume(CacheKey cacheKey);

    void onRetry(CacheKey cacheKey);

    void onStart(CacheKey cacheKey);

    void onStop(CacheKey cacheKey);

    void onSuccess(CacheKey cacheKey);
}
