/*
 * Stand-in for the mini-program (swan) engine's ad count-down timer: a small working timer on
 * the main looper.
 */
package com.baidu.swan.game.ad.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down from a total time in steps of an interval, with pause and resume; tells its
 * listener each step (time left) and when the time is up.
 */
public class CountDownTimer {
    public interface StatusListener {
        default void onStart() {
        }

        default void onTick(long leftTime) {
        }

        default void onFinish() {
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mInterval;
    private long mLeftTime;
    private long mLastTickAt;
    private boolean mRunning;
    private StatusListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            mLeftTime -= now - mLastTickAt;
            mLastTickAt = now;
            if (mLeftTime <= 0) {
                mLeftTime = 0;
                mRunning = false;
                onFinish();
                return;
            }
            onTick(mLeftTime);
            if (mRunning) {
                mHandler.postDelayed(this, Math.min(mInterval, mLeftTime));
            }
        }
    };

    public CountDownTimer(long value, int value2) {
        mLeftTime = value;
        mInterval = Math.max(1, value2);
    }

    public CountDownTimer(int value, int value2) {
        this((long) value, value2);
    }

    public CountDownTimer setStatusListener(CountDownTimer.StatusListener statusListener) {
        mListener = statusListener;
        return this;
    }

    public void start() {
        onStart();
        resume();
    }

    public void resume() {
        if (mRunning || mLeftTime <= 0) {
            return;
        }
        mRunning = true;
        mLastTickAt = SystemClock.elapsedRealtime();
        mHandler.postDelayed(mTick, Math.min(mInterval, mLeftTime));
    }

    public void pause() {
        if (mRunning) {
            mRunning = false;
            mHandler.removeCallbacks(mTick);
            mLeftTime -= SystemClock.elapsedRealtime() - mLastTickAt;
        }
    }

    public void cancel() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void onTick(long leftTime) {
        if (mListener != null) {
            mListener.onTick(leftTime);
        }
    }

    public void onStart() {
        if (mListener != null) {
            mListener.onStart();
        }
    }

    public void onFinish() {
        if (mListener != null) {
            mListener.onFinish();
        }
    }
}
