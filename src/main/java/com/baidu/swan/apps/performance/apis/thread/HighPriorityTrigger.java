/*
 * Holds back high-priority tasks while an app launch is pending and otherwise posts each one
 * straight to the serial executor. triggerLaunch turns pending on, and consumeTask then stores
 * each runnable with its tag in a concurrent map. triggerFmp or triggerDestroy turn pending off
 * and post every stored task in one pass. The result is that these tasks wait until first
 * meaningful paint or teardown.
 */
package com.baidu.swan.apps.performance.apis.thread;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.performance.template.interfaces.ISwanLaunchTrigger;
import com.baidu.swan.apps.pullrefresh.ISwanPerformance;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HighPriorityTrigger implements ISwanLaunchTrigger {
    /**
     * Keyed by runnable, so the same runnable queued twice while pending keeps only its latest tag
     * and is posted once.
     */
    public Map<Runnable, String> mTaskMap;
    public boolean mPendingStatus;
    public final SwanThreadDispatch dispatch;

    public HighPriorityTrigger(SwanThreadDispatch dispatch) {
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
            // The entry is removed before it is posted. If a concurrent flush already took it,
            // remove returns null and the entry is skipped, so each stored task is posted at most
            // once.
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
        // The flag is cleared before flushing, so tasks that arrive during the flush are posted
        // directly and are not left stranded in the map.
        mPendingStatus = false;
        long start = System.currentTimeMillis();

        // The count is read before the flush empties the map; it only feeds the debug text.
        int taskNum = mTaskMap.size();
        batchHandleThread();

        if (ISwanPerformance.DEBUG) {
            long end = System.currentTimeMillis();
            new StringBuilder().append("high task dispatch cost = ").append(end - start)
                    .append("ms ; task num = ").append(taskNum);
        }
    }

    @Override
    public void triggerLaunch(String from) {
        // From now until FMP or destroy, consumeTask buffers instead of posting.
        mPendingStatus = true;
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
        return "HighPriorityTask";
    }
}
