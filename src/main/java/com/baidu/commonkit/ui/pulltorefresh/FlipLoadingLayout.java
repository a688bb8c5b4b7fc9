/*
 * Shows a pull-to-refresh header arrow that flips 180 degrees when the pull passes the release
 * point and flips back if the user pulls back. The arrow image is drawn through a matrix inside a
 * square ImageView, centred and pre-rotated to face the pull direction given by mode and
 * scrollDirection. While refreshing, the arrow is hidden and the progress view is shown, and reset
 * swaps them back. The two rotation animations share the inherited interpolator, last 150 ms and
 * keep their end state, so the arrow stays flipped until the next animation or clearAnimation.
 */
package com.baidu.commonkit.ui.pulltorefresh;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class FlipLoadingLayout extends LoadingLayout {

    private final Animation flipAnimation;
    private final Animation reverseFlipAnimation;

    public FlipLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection) {
        super(context, mode, scrollDirection);
        int flipOrientation;
        // Pulling from the start turns the arrow counter-clockwise; every other mode turns it
        // clockwise.
        if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
            flipOrientation = -180;
        } else {
            flipOrientation = 180;
        }

        flipAnimation = new RotateAnimation(0, flipOrientation, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(animationInterpolator);
        flipAnimation.setDuration(150);
        // fillAfter keeps the arrow at 180 degrees after the animation ends instead of snapping
        // back to 0.
        flipAnimation.setFillAfter(true);

        reverseFlipAnimation = new RotateAnimation(flipOrientation, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        reverseFlipAnimation.setInterpolator(animationInterpolator);
        reverseFlipAnimation.setDuration(150);
        reverseFlipAnimation.setFillAfter(true);
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
        if (null != imageDrawable) {
            final int dHeight = imageDrawable.getIntrinsicHeight();
            final int dWidth = imageDrawable.getIntrinsicWidth();

            /**
             * We need to set the width/height of the ImageView so that it is
             * square with each side the size of the largest drawable dimension.
             * This is so that it doesn't clip when rotated.
             */
            ViewGroup.LayoutParams image_lp = headerImage.getLayoutParams();
            // For example, a 40 by 20 drawable gets a 40 by 40 view, so a quarter turn still fits
            // without clipping.
            image_lp.width = image_lp.height = Math.max(dHeight, dWidth);
            headerImage.requestLayout();

            headerImage.setScaleType(ImageView.ScaleType.MATRIX);

            /**
             * Now we need to set the matrix so that the image is centered
             * horizontally and vertically, and is rotated around its center.
             */
            Matrix imageMatrix = new Matrix();
            // With the 40 by 20 example, the image moves by (0, 10) and then rotates about (20,
            // 20), the centre of the square.
            imageMatrix.postTranslate((image_lp.width - dWidth) / 2f, (image_lp.height - dHeight) / 2f);
            imageMatrix.postRotate(getDrawableRotationAngle(), image_lp.width / 2f, image_lp.height / 2f);
            headerImage.setImageMatrix(imageMatrix);
        }
    }

    @Override
    protected void pullToRefreshImpl() {
        // The reverse flip runs only when the arrow is currently flipped, so the first pull does
        // not animate and a return after release does.
        if (flipAnimation == headerImage.getAnimation()) {
            headerImage.startAnimation(reverseFlipAnimation);
        }
    }

    @Override
    protected void refreshingImpl() {
        // clearAnimation drops the flipped fill state before the arrow is hidden, so it reappears
        // unrotated on reset.
        headerImage.clearAnimation();
        headerImage.setVisibility(View.INVISIBLE);
        headerProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void releaseToRefreshImpl() {
        headerImage.startAnimation(flipAnimation);
    }

    @Override
    protected void resetImpl() {
        headerImage.clearAnimation();
        headerProgress.setVisibility(View.GONE);
        headerImage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void resetRefreshCompleteImpl() {
        // After a completed refresh the arrow returns to the same state as after a plain reset.
        resetImpl();
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.ptr_default_flip;
    }

    /**
     * Pulling from the end gives 180 degrees when vertical and 90 when horizontal, and pulling
     * from the start gives 270 when horizontal. Vertical pulls from the start and any other mode
     * leave the drawable at 0.
     */
    private float getDrawableRotationAngle() {
        float angle = 0f;
        switch (mode) {
        case PULL_FROM_END:
            if (scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL) {
                angle = 90f;
            } else {
                angle = 180f;
            }
            break;

        case PULL_FROM_START:
            if (scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL) {
                angle = 270f;
            }
            break;
        }

        return angle;
    }

}
