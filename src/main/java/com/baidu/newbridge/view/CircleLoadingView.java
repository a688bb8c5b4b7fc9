package com.baidu.newbridge.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rotating loading icon (crm.lib.account CircleLoadingView) with show/hide names: show starts
 * the spin and shows it, hide stops it and hides it.
 */
public class CircleLoadingView extends com.baidu.crm.lib.account.view.CircleLoadingView {

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        startLoading();
    }

    public void hide() {
        stopLoading();
    }
}
