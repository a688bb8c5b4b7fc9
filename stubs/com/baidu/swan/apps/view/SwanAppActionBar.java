/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import android.graphics.Bitmap;

/**
 * The engine's title bar of an app page: a back button and a title; the read-out TTS zone is hidden.
 */
public class SwanAppActionBar extends FrameLayout {
    private final TextView back;
    private final TextView title;

    public SwanAppActionBar(Context context) {
        this(context, null);
    }

    public SwanAppActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new TextView(context);
        back.setText("返回");
        back.setVisibility(GONE);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        back.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftBackViewClickListener(android.view.View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        this.title.setText(title);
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
