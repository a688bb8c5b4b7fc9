/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.prefetch.resource.dispatcher;

import com.baidu.swan.apps.core.prefetch.resource.task.AbsPrefetchTask;
import java.util.List;
import java.util.concurrent.Executor;

public interface IPrefetchDispatcher<T> {
    void addTask(AbsPrefetchTask absPrefetchTask);

    void addTasks(List<AbsPrefetchTask> tasks);

    void cancel();

    void setExecutor(Executor exe);
}
