/*
 * Drives a polling loop: each step result reported back is handed to the task, and the shared
 * handler is then asked to run the task again after the interval.
 */
package com.baidu.newbridge.utils.loop;

/**
 * 轮询
 */
public class RoundLoad implements LoadNextStepCallback {
    //定时器
    private final RoundLoadHandler handler = new RoundLoadHandler();
    //任务
    LoaderTask task;
    //回调
    LoaderCallback callback;
    //间隔(ms)
    private int intervalMs;

    /**
     * Gives the handler a back-reference so each scheduled tick can reach the current task.
     */
    public RoundLoad() {
        handler.roundLoad = this;
    }

    @Override
    public void onNextStep(boolean isSuccess, Object o) {
        if (task == null) {
            return;
        }
        task.onLoadResult(isSuccess, o);
        // Message 0 carries no data; RoundLoadHandler only uses its arrival as the signal to load
        // again.
        handler.sendEmptyMessageDelayed(0, intervalMs);
    }

}
