/*
 * Keeps the loading view's height in step with the sweep: height is size[1] minus the animated
 * translation, so size[1] 518 and value 200 give 318 pixels.
 */
package com.baidu.newbridge.zxing.overlay.card;

import android.animation.ValueAnimator;

public class LoadingHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ScanCardView scanCardView;

    public LoadingHeightUpdateListener(ScanCardView scanCardView) {
        this.scanCardView = scanCardView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float height = (float)animator.getAnimatedValue();
        scanCardView.loadingIv.getLayoutParams().height = scanCardView.size[1] - (int)height;
        scanCardView.loadingIv.requestLayout();
    }
}
