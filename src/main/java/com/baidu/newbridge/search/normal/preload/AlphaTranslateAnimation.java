package com.baidu.newbridge.search.normal.preload;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.animation.Transformation;

/**
 * 位移的同时改变 setView 所给 view 的透明度：默认由透明渐显，
 * setAlphaOri(true) 时由原本的不透明渐隐
 */
public class AlphaTranslateAnimation extends TranslateAnimation {

    private View view;

    private boolean alphaOri;

    public AlphaTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        super(fromXDelta, toXDelta, fromYDelta, toYDelta);
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setAlphaOri(boolean alphaOri) {
        this.alphaOri = alphaOri;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (view != null) {
            view.setAlpha(alphaOri ? 1 - interpolatedTime : interpolatedTime);
        }
    }
}
