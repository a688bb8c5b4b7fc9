/*
 * Keeps a token fresh by asking a TokenCallback for new ones and scheduling each refresh shortly
 * before the current one expires. The constructor submits a first fetch to a single-thread
 * executor. Each successful fetch stores the token, reports it to the UpdateTokenCallback and
 * calls tokenTimeUp, which replaces the Timer with one that repeats the same fetch-and-reschedule
 * step. cancel stops the timer and the executor.
 */
package com.baidu.asr.authlibrary;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 时间控制器，用来控制获取token的逻辑
 */
public class TimeControl {
    public static final String TAG = "TimeControl";
    /**
     * 重新获取token的次数
     */
    public int tokenFetchIndex = 3;
    /**
     * token 回调
     */
    public TokenCallback callback;
    /**
     * 在token过期前提前刷新的时间（毫秒）
     */
    public int expireInAdvanceTime = 3 * 60 * 1000;
    /**
     * 定时器
     */
    public Timer timer;

    /**
     * token 更新的回调
     */
    public UpdateTokenCallback updateTokenCallback;
    /**
     * 定时任务
     */
    public TimerTask timerTask;
    /**
     * 单线程执行器
     */
    public ExecutorService es = Executors.newSingleThreadExecutor();
    /**
     * 获取token的任务
     */
    public Future future;
    /*
     * token
     */
    public String token = "";
    /*
     * 是否已关闭
     */
    private volatile boolean cancelled = false;

    private TimeControl() {
    }

    /**
     * 构造函数
     *
     * @param callback               获取token的回调
     * @param updateTokenCallback 更新token 的回调
     */
    public TimeControl(TokenCallback callback, UpdateTokenCallback updateTokenCallback) {
        this.callback = callback;
        this.updateTokenCallback = updateTokenCallback;
        // Starts the first fetch asynchronously, so getToken returns the empty string until that
        // fetch succeeds.
        this.getTemporaryToken();
    }

    /**
     * 多次尝试获取未过期的token
     */
    final TemporaryToken fetchToken() {
        // Tries up to tokenFetchIndex times, three by default, and accepts only a non-null token
        // whose expiry is still in the future; returns null when every attempt fails, or at once
        // if tokenFetchIndex is zero or less.
        for (int i = 0; i < this.tokenFetchIndex; i++) {
            TemporaryToken newToken = callback.getToken();
            if (newToken != null && newToken.expireTime > System.currentTimeMillis()) {
                return newToken;
            }
            LogUtils.e(TAG, "token is null or expire , start reacquiring is : " + i);
        }
        return null;
    }


    /**
     * 通过回调获取最新的token
     */
    private void getTemporaryToken() {
        LogUtils.d(TAG, "getTemporaryToken");
        if (callback == null) {
            LogUtils.e(TAG, "callback is null");
            return;
        }
        if (future != null && !future.isDone()) {
            LogUtils.e(TAG, "thread is open");
            return;
        }
        future = es.submit(new Runnable() {
            @Override
            public void run() {
                TemporaryToken temporaryToken = fetchToken();
                if (temporaryToken == null) {
                    LogUtils.e(TAG, "getToken error: temporaryToken is null");
                    // Tries again expireInAdvanceTime from now, as for a token that expires twice that later.
                    tokenTimeUp(System.currentTimeMillis() + 2L * expireInAdvanceTime);
                    return;
                } else if (temporaryToken.expireTime < System.currentTimeMillis()) {
                    LogUtils.e(TAG, "getToken error: expireTime Less than the current time");
                    return;
                }
                token = temporaryToken.token;
                if (updateTokenCallback != null) {
                    updateTokenCallback.onTokenUpDate(token);
                }
                tokenTimeUp(temporaryToken.expireTime);
            }
        });
    }

    /**
     * The argument is an expiry time, not the current time. Synchronized with cancel, so once
     * cancelled is set no new Timer is created.
     */
    final synchronized void tokenTimeUp(long currentTime) {
        if (callback == null || cancelled) {
            return;
        }
        // Cancelling the old timer from inside its own running task is allowed; that task still
        // runs to the end.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timer = new Timer();
        long delayTime = 10;
        LogUtils.d(TAG, "delayTime = " + currentTime + " " + "currentTime = " + System.currentTimeMillis());
        // With the default three-minute lead, an expiry 30 minutes away gives a delay of 27
        // minutes, while an expiry less than three minutes away keeps the 10 ms delay.
        if (currentTime - expireInAdvanceTime > System.currentTimeMillis()) {
            //提前三分钟调用
            delayTime = currentTime - System.currentTimeMillis() - expireInAdvanceTime;
        }
        LogUtils.d(TAG, "delay = " + delayTime);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (callback == null) {
                    LogUtils.e(TAG, "callback is null");
                    return;
                }
                TemporaryToken temporaryToken = fetchToken();
                if (temporaryToken == null) {
                    LogUtils.e(TAG, "getToken error: temporaryToken is null");
                    // Tries again expireInAdvanceTime from now, as for a token that expires twice that later.
                    tokenTimeUp(System.currentTimeMillis() + 2L * expireInAdvanceTime);
                    return;
                } else if (temporaryToken.expireTime < System.currentTimeMillis()) {
                    LogUtils.e(TAG, "getToken error: expireTime Less than the current time");
                    return;
                }

                token = temporaryToken.token;
                //通知 token 已更新
                if (updateTokenCallback != null) {
                    updateTokenCallback.onTokenUpDate(token);
                }
                // Chains the next refresh, so each task schedules its successor on a new Timer.
                tokenTimeUp(temporaryToken.expireTime);

            }
        };
        timer.schedule(timerTask, delayTime);
    }


    /**
     * 关闭定时器
     */
    public synchronized void cancel() {
        LogUtils.d(TAG, "cancel");
        // Set before the timer is stopped, so a task that reaches tokenTimeUp afterwards returns
        // without creating a new Timer.
        cancelled = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // shutdown lets an already submitted first fetch finish; that fetch then finds cancelled
        // set and schedules nothing.
        es.shutdown();
    }


    /**
     * 获取 token
     *
     * @return 当前的 token
     */
    public String getToken() {
        // Returns the string written by the most recent successful fetch, or the empty string
        // before the first one.
        return token;
    }

}
