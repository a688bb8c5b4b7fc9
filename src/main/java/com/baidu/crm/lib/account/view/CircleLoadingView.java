/*
 * A plain image view that spins its own drawable around its centre as a loading indicator. Both
 * constructors build one rotation animation and keep it in a field. startLoading attaches and
 * starts that animation and shows the view. stopLoading detaches and cancels it and hides the view
 * with GONE. The same animation object is reused for every start and stop.
 */
package com.baidu.crm.lib.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @ClassName CircleLoadingView
 * @Description 旋转的加载图标
 */
public class CircleLoadingView extends AppCompatImageView {
    /**
     * Built once during construction, so it is never null when startLoading or stopLoading runs.
     */
    private AnimationSet loadingAnimation;

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnimation(context);
    }

    public CircleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAnimation(context);
    }

    /**
     * 初始化动画配置
     * @param context
     */
    private void setupAnimation(Context context) {
        loadingAnimation =  createAnimation();
    }

    /**
     * 创建动画
     * @return
     */
    private AnimationSet createAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        // A pivot of 0.5 relative to self turns the image about its own centre, sweeping from 0 to
        // 359 degrees each cycle.
        RotateAnimation rotate = new RotateAnimation(0,359,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
        // The view spins until it is cancelled. One turn takes 1500 ms.
        rotate.setRepeatCount(RotateAnimation.INFINITE);
        rotate.setStartOffset(0);
        rotate.setDuration(1500);
        LinearInterpolator lin = new LinearInterpolator();
        // The set is created with shareInterpolator true, so this linear interpolator applies to
        // the rotation and gives a constant spin speed instead of easing in and out on every turn.
        animationSet.setInterpolator(lin);
        animationSet.addAnimation(rotate);
        return animationSet;
    }

    /**
     * 开启动画
     */
    public void startLoading() {
        setAnimation(loadingAnimation);
        startAnimation(loadingAnimation);
        setVisibility(View.VISIBLE);
    }

    /**
     * 停止动画
     */
    public void stopLoading() {
        // The animation is cleared from the view before it is cancelled, which ends the infinite
        // repeat. GONE also gives up the view's layout space.
        setAnimation(null);
        loadingAnimation.cancel();
        setVisibility(View.GONE);
    }

}
