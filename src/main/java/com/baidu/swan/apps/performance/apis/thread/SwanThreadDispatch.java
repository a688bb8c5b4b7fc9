/*
 * Routes launch-time work by priority through one shared dispatcher. High-priority tasks go to the
 * high trigger, which posts them to the serial executor or buffers them until FMP. Low-priority
 * tasks go straight to a single-thread executor. The low trigger can block that executor on launch
 * with a WaitTask, which ends on notifyThread or on timeout. registerListener must be called for
 * the launch manager to drive the two triggers.
 */
package com.baidu.swan.apps.performance.apis.thread;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.performance.template.SwanLaunchTriggerMgr;
import com.baidu.swan.apps.performance.template.interfaces.ISwanLaunchTrigger;
import com.baidu.swan.apps.pullrefresh.ISwanPerformance;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/***
 * 调度线程优先级,默认用一个线程完成
 */
public class SwanThreadDispatch implements IWaitNotify, ISwanPerformance {
    /**
     * With one thread, tasks run in submission order, so a WaitTask queued here delays every task
     * queued after it.
     */
    public static ExecutorService SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();

    public ISwanLaunchTrigger mLaunchHighPriorityTaskTrigger;
    public ISwanLaunchTrigger mLaunchLowPriorityTaskTrigger;

    public static class Holder {
        /**
         * The holder class is loaded on the first get(), and that load builds the single instance
         * and both of its triggers.
         */
        public static final SwanThreadDispatch sInstance = new SwanThreadDispatch();

        private Holder() {
        }
    }

    private SwanThreadDispatch() {
        mLaunchHighPriorityTaskTrigger = new HighPriorityTrigger(this);
        mLaunchLowPriorityTaskTrigger = new LowPriorityTrigger(this);
    }

    /**
     * 获得调度任务的类对象
     *
     * @return 调度对象
     */
    public static SwanThreadDispatch get() {
        return Holder.sInstance;
    }

    /**
     * 调度线程
     *
     * @param runnable io task
     * @param name     task name
     * @param isHigh   true: 高优先级, false: 低优先级
     * @return 始终返回 true
     */
    public boolean dispatchThread(@NonNull Runnable runnable, @NonNull String name, boolean isHigh) {
        if (isHigh) {
            // 高优先级, 放置池子中, 通过触发器触发后续操作
            mLaunchHighPriorityTaskTrigger.consumeTask(runnable, name);
        } else {
            // 低优先级交给单线程池执行
            SINGLE_THREAD_EXECUTOR.execute(runnable);
        }
        return true;
    }

    @Override
    public void notifyThread() {
        // 触发等待的线程继续执行
        synchronized (threadWaiter) {
            try {
                // notifyAll only wakes a thread that is already waiting. If the WaitTask has not
                // started yet, this has no effect, and that task later waits its full timeout.
                threadWaiter.notifyAll();
            } catch (Throwable e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 注册高低优先级任务的启动触发器
     */
    public void registerListener() {
        SwanLaunchTriggerMgr.get().register(mLaunchHighPriorityTaskTrigger, 3000);
        SwanLaunchTriggerMgr.get().register(mLaunchLowPriorityTaskTrigger, 5000);
    }

    @Override
    public void waitThread(int millis) {
        // FMP 或者等待超时，放行低优先级线程执行
        if (DEBUG) {
            new StringBuilder().append("low priority thread wait = ").append(millis);
        }
        // The WaitTask occupies the single worker thread until it is woken or times out.
        SINGLE_THREAD_EXECUTOR.execute(new WaitTask(this, millis));
    }

}
