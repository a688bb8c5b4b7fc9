/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.maxview;

import android.content.Context;

public class AdVideoImmersiveTipsView {
    public void onScroll(int value) {
    }

    public void doDefaultAnim() {
    }

    public void bringToFront() {
    }

    public void stopCountDown(boolean flag) {
    }

    public void startCountDown(int value) {
    }

    public void onScroll(float value) {
    }

    public void release() {
    }

    public AdVideoImmersiveTipsView(Context context) {
    }

    public void initGuideArrowAnim(int value, int value2) {
    }
}
