/*
 * Singleton that maps each ResType to one AbsPrefetchTask class and turns PrefetchData into task
 * instances queued on a DefaultDispatcher. The first get() initialises Holder, whose instance
 * creates the dispatcher and the map and then registers the class of every task listed by
 * ResPrefetchCollector. prefetch looks up the class for the data's type, instantiates it
 * reflectively, binds the data through a TaskBuilder and adds the task to the dispatcher. Data of
 * type NONE, of an unregistered type, or whose task cannot be instantiated is dropped without
 * notice.
 */
package com.baidu.swan.apps.core.prefetch.resource;

import com.baidu.pyramid.annotation.component.ListHolder;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.prefetch.resource.data.PrefetchData;
import com.baidu.swan.apps.core.prefetch.resource.dispatcher.DefaultDispatcher;
import com.baidu.swan.apps.core.prefetch.resource.dispatcher.IPrefetchDispatcher;
import com.baidu.swan.apps.core.prefetch.resource.task.AbsPrefetchTask;
import com.baidu.swan.apps.core.prefetch.resource.task.ResType;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 资源预下载助手
 */
public class SwanResPrefetchHelper {

    public static final String TAG = "SwanResPrefetchHelper";
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * The first class registered for a type wins, and later registrations for that type are
     * ignored.
     */
    public Map<ResType, Class<? extends AbsPrefetchTask>> mTaskTemplates;
    public IPrefetchDispatcher<AbsPrefetchTask> mDispatcher;

    /**
     * The map must exist before autoRegister runs, because register writes into it.
     */
    private SwanResPrefetchHelper() {
        this.mDispatcher = new DefaultDispatcher();
        this.mTaskTemplates = new ConcurrentHashMap<>();
        this.autoRegister();
    }

    /**
     * 获取单例模式的SwanResPrefetchHelper实例
     *
     * @return singleton instance
     */
    public static SwanResPrefetchHelper get() {
        return Holder.sInstance;
    }

    /**
     * JVM class initialisation builds the instance once, on the first get().
     */
    public static class Holder {
        public static SwanResPrefetchHelper sInstance = new SwanResPrefetchHelper();

        private Holder() {
        }
    }

    private void autoRegister() {
        ListHolder<AbsPrefetchTask> prefetchTasks = new ResPrefetchCollector().prefetchTasks;
        if (prefetchTasks == null) {
            return;
        }

        // Only each collected instance's class is kept; a fresh instance is created for every
        // prefetch.
        for (AbsPrefetchTask task : prefetchTasks.getList()) {
            register(task.getType(), task.getClass());
        }
    }

    /**
     * 预下载某条数据
     *
     * @param prefetchData 预下载数据
     */
    public void prefetch(PrefetchData prefetchData) {

        if (prefetchData == null) {
            return;
        }

        // A new task per call means no task instance is shared between data items.
        AbsPrefetchTask task = this.createTask(prefetchData.getType());
        if (task == null) {
            return;
        }

        AbsPrefetchTask.TaskBuilder taskBuilder = AbsPrefetchTask.newBuilder();
        taskBuilder.data(prefetchData);
        task.bindData(taskBuilder);
        mDispatcher.addTask(task);
    }

    /**
     * 预下载一批数据
     *
     * @param dataSet 预下载数据集合
     */
    public void prefetch(Collection<PrefetchData> dataSet) {
        // A null or empty collection does nothing, and null elements are skipped by the
        // single-item overload.
        if (dataSet != null && dataSet.size() > 0) {
            for (PrefetchData prefetchData : dataSet) {
                prefetch(prefetchData);
            }
        }
    }

    /**
     * 注册某一资源类型的task
     *
     * @param type 资源类型
     * @param task task Class
     */
    public void register(ResType type, Class<? extends AbsPrefetchTask> task) {
        if (type == ResType.NONE || task == null) {
            return;
        }

        if (DEBUG) {
            StringBuilder log = new StringBuilder();
            log.append("register a task - ");
            log.append(task.getSimpleName());
        }

        if (mTaskTemplates.containsKey(type)) {
            return;
        }

        mTaskTemplates.put(type, task);
    }

    private AbsPrefetchTask createTask(ResType type) {
        if (type == ResType.NONE) {
            return null;
        }

        Class<? extends AbsPrefetchTask> template = mTaskTemplates.get(type);
        if (template == null) {
            return null;
        }

        AbsPrefetchTask task = null;
        try {
            // newInstance needs an accessible no-argument constructor. Any Throwable, including
            // one thrown by the constructor, leaves task null, so the data is dropped.
            task = template.newInstance();
        } catch (Throwable e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        return task;
    }

}
