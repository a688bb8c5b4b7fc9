/*
 * Gathers the configured AbsPrefetchTask instances for SwanResPrefetchHelper. The constructor
 * fills prefetchTasks with a DefaultListHolder backed by
 * AbsPrefetchTask_ResPrefetchCollector_ListProvider, so the field is set by the time a caller
 * reads it.
 */
package com.baidu.swan.apps.core.prefetch.resource;

import com.baidu.pyramid.annotation.Inject;
import com.baidu.pyramid.annotation.component.Component;
import com.baidu.pyramid.annotation.component.DefaultListHolder;
import com.baidu.pyramid.annotation.component.ListHolder;
import com.baidu.swan.apps.core.prefetch.resource.task.AbsPrefetchTask;
import com.baidu.swan.apps.core.prefetch.resource.task.AbsPrefetchTask_ResPrefetchCollector_ListProvider;

/**
 * 资源预下载任务收集器，收集当前已经配置的AbsPrefetchTask，供SwanResPrefetchHelper注册
 */
@Component
public class ResPrefetchCollector {

    /**
     * Injection is not forced, and the constructor assigns the holder itself anyway.
     */
    @Inject (force = false)
    public ListHolder<AbsPrefetchTask> prefetchTasks;

    public ResPrefetchCollector() {
        initprefetchTasks();
    }

    /**
     * Each call replaces the holder with a new one.
     */
    public void initprefetchTasks() {
        prefetchTasks = DefaultListHolder.create();
        prefetchTasks.setList(new AbsPrefetchTask_ResPrefetchCollector_ListProvider());
    }

}
