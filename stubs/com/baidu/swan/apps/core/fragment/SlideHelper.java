/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;

/**
 * Lets a page be slid aside to go back; here it only keeps its settings.
 */
public class SlideHelper {
    private boolean mCanSlide;
    private double mRegionFactor;
    private View mMaskView;

    public View getMaskView() {
        return mMaskView;
    }

    public void setCanSlide(boolean canSlide) {
        mCanSlide = canSlide;
    }

    public void setRegionFactor(double regionFactor) {
        mRegionFactor = regionFactor;
    }
}
