/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.component;

import android.content.Context;

public class AdButtonLottieView {
    public void setVisibility(int value) {
    }

    public void cancelAnimation() {
    }

    public void playAnimation() {
    }

    public AdButtonLottieView(Context context) {
    }

    public void setXRradius(int value) {
    }

    public void setYRradius(int value) {
    }
}
