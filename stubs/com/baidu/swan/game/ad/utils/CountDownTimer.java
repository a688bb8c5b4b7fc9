/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.utils;

public class CountDownTimer {
    public interface StatusListener {
    }

    public void cancel() {
    }

    public void onTick(long leftTime) {
    }

    public void onStart() {
    }

    public CountDownTimer(long value, int value2) {
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void onFinish() {
    }

    public CountDownTimer(int value, int value2) {
    }

    public CountDownTimer setStatusListener(CountDownTimer.StatusListener statusListener) {
        return null;
    }
}
