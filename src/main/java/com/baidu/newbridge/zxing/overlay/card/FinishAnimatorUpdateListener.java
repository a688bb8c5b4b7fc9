/*
 * Drives the closing frames of the scan animation by shrinking the loading view as the animated
 * value grows. When the height reaches zero it resets the overlay and, if a card was recognized,
 * opens the edit page.
 */
package com.baidu.newbridge.zxing.overlay.card;

import android.animation.ValueAnimator;

import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;

public class FinishAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ScanCardView scanCardView;
    private final EditBusinessCardModel cardModel;

    public FinishAnimatorUpdateListener(ScanCardView scanCardView, EditBusinessCardModel cardModel) {
        this.scanCardView = scanCardView;
        this.cardModel = cardModel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float height = (float)animator.getAnimatedValue();
        scanCardView.loadingIv.getLayoutParams().height = scanCardView.size[1] - (int)height;
        scanCardView.loadingIv.requestLayout();

        // endAnimator runs the value up to size[1], so the height reaches 0 on the last frame; for
        // example, size[1] 518 minus value 518 gives 0.
        if (scanCardView.loadingIv.getLayoutParams().height <= 0) {
            scanCardView.resetView();
            if (cardModel != null) {
                scanCardView.toTargetActivity(cardModel);
            }
        }
    }
}
