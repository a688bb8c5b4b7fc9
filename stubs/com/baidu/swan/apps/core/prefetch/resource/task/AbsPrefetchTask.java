/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.prefetch.resource.task;

import com.baidu.swan.apps.core.prefetch.resource.data.PrefetchData;
import java.util.concurrent.Executor;
import com.baidu.swan.apps.core.prefetch.resource.dispatcher.OnPrefetchListener;

public interface AbsPrefetchTask {
    public static class TaskBuilder {
        public void data(PrefetchData prefetchData) {
        }
    }

    ResType getType();

    static AbsPrefetchTask.TaskBuilder newBuilder() {
        return null;
    }

    void bindData(AbsPrefetchTask.TaskBuilder taskBuilder);

    Object getId();

    void executeOnExecutor(Executor executor);

    Object setPrefetchListener(OnPrefetchListener onPrefetchListener);
}
