/*
 * Buffers low-priority tasks while a launch is pending, in the same way as the high-priority
 * trigger, and also holds back the dispatcher's single worker thread. On launch it asks the
 * dispatcher to queue a wait of up to 5000 ms on that thread. Anything submitted there afterwards,
 * such as low-priority work from dispatchThread, sits behind the wait. On FMP it clears the
 * pending flag, flushes the buffered tasks to the serial executor, and then notifies the waiter so
 * the worker thread resumes early.
 */
package com.baidu.swan.apps.performance.apis.thread;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.performance.template.interfaces.ISwanLaunchTrigger;
import com.baidu.swan.apps.pullrefresh.ISwanPerformance;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LowPriorityTrigger implements ISwanLaunchTrigger {

    public Map<Runnable, String> mTaskMap;

    public boolean mPendingStatus;

    public final SwanThreadDispatch dispatch;

    public LowPriorityTrigger(SwanThreadDispatch dispatch) {
        this.dispatch = dispatch;
        mTaskMap = new ConcurrentHashMap<>();
        mPendingStatus = false;
    }

    private void batchHandleThread() {
        if (mTaskMap.isEmpty()) {
            return;
        }
        for (Map.Entry<Runnable, String> entry : mTaskMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            // Removing by key before posting means a task that a concurrent flush already took
            // returns null here and is not posted twice.
            String tag = mTaskMap.remove(entry.getKey());
            if (tag != null) {
                SwanAppExecutorUtils.postOnSerial(entry.getKey(), tag);
            }
        }
    }

    @Override
    public void consumeTask(@NonNull Runnable runnable, @NonNull String tag) {
        if (mPendingStatus) {
            mTaskMap.put(runnable, tag);
        } else {
            SwanAppExecutorUtils.postOnSerial(runnable, tag);
        }
    }

    @Override
    public void triggerFmp(boolean status) {
        mPendingStatus = false;
        long start = System.currentTimeMillis();
        int taskNum = mTaskMap.size();
        batchHandleThread();
        if (ISwanPerformance.DEBUG) {
            long end = System.currentTimeMillis();
            new StringBuilder().append("low task dispatch cost = ").append(end - start)
                    .append("ms ; task num = ").append(taskNum);
        }

        // The notify comes after the flush. It wakes a WaitTask blocked on the shared lock;
        // without it, the worker thread would stay blocked until the 5000 ms timeout ran out.
        dispatch.notifyThread();
    }

    @Override
    public void triggerLaunch(String from) {
        mPendingStatus = true;
        // The wait runs on the executor thread, not the caller's, so triggerLaunch returns at
        // once.
        dispatch.waitThread(5000);
    }

    @Override
    public void triggerDestroy() {
        mPendingStatus = false;
        batchHandleThread();
    }

    @Override
    public void triggerFcp(String s) {

    }

    @Override
    public String getName() {
        return "LowPriorityTask";
    }
}
