/*
 * Wraps a runnable with its tag and paths plus a list of tasks it waits on. A task can run
 * directly on the caller's thread or be posted to the IO executor. When run through run(), it
 * always reports back to its manager, which is expected to clear it from other tasks' dependency
 * lists and from the path map.
 */
package com.baidu.swan.apps.filemanage;

import com.baidu.swan.apps.util.SwanAppExecutorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileSystemTask implements Runnable {

    public FileSystemTaskManager mTaskManager;

    public Runnable mRunnable;

    public String mTag;

    public AtomicBoolean isDependentByOthers = new AtomicBoolean(false);

    /**
     * A synchronized list; addDependencyTask skips a task already present, so each dependency is
     * listed once.
     */
    public List<FileSystemTask> mDependencyList = Collections.synchronizedList(new ArrayList<FileSystemTask>());

    public String[] mPaths;

    public FileSystemTask(FileSystemTaskManager taskManager, Runnable runnable, String tag, String[] paths) {
        this.mTaskManager = taskManager;
        this.mRunnable = runnable;
        this.mTag = tag;
        this.mPaths = paths;
    }

    public void addDependencyTask(FileSystemTask task) {
        if (!mDependencyList.contains(task)) {
            mDependencyList.add(task);
        }
    }

    public void removeDependencyTaskIfHad(FileSystemTask task) {
        mDependencyList.remove(task);
    }

    /**
     * An empty list means the task is ready to run.
     */
    public boolean hasNoDependencyTask() {
        return mDependencyList.isEmpty();
    }


    public String[] getPaths() {
        return mPaths;
    }

    public String getTag() {
        return mTag;
    }

    public void setDependentByOthers() {
        isDependentByOthers.set(true);
    }

    public boolean isDependentByOthers() {
        return isDependentByOthers.get();
    }

    public void postOnIOThread() {
        SwanAppExecutorUtils.postOnIO(this, mTag);
    }

    /**
     * Runs the work without notifying the manager, unlike run().
     */
    public void runOnCurrentThread() {
        mRunnable.run();
    }


    @Override
    public void run() {
        try {
            runOnCurrentThread();
        } finally {
            // In finally so the manager hears of completion even when the work throws.
            mTaskManager.onTaskComplete(this);
        }
    }
}
