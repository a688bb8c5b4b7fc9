/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import android.graphics.Bitmap;

/**
 * The engine's title bar of an app page. The engine builds it; here it is an empty bar whose
 * read-out TTS zone is hidden.
 */
public class SwanAppActionBar extends FrameLayout {

    public SwanAppActionBar(Context context) {
        super(context);
    }

    public SwanAppActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView getRightTtsFloatLottieView() {
        return null;
    }

    public boolean isRightTtsFloatZoneVisibility() {
        return false;
    }

    public boolean isWhiteStyle() {
        return false;
    }

    public void setLeftBackViewVisibility(boolean visible) {
    }

    public void setLeftBackViewClickListener(android.view.View.OnClickListener listener) {
    }

    public void setTitle(String title) {
    }

    public void setRightZoneVisibility(boolean visible) {
    }

    public void setRightMenuAlpha(float value) {
    }

    public void switchRightZone(boolean flag) {
    }

    public void setRightCloseImageSrcCustom(Bitmap bitmap) {
    }
}
