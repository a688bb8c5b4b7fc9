/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A progress bar that turns its drawable a step per frame; subclasses draw the frames.
 */
public class RotateProgressBar extends ProgressBar {
    /**
     * The time between two frames, in milliseconds.
     */
    protected int mFrameDuration = 100;
    protected Drawable mCurrentDrawable;
    protected long mLastDrawTime;
    protected int mDegree;

    public RotateProgressBar(Context context) {
        super(context);
        mCurrentDrawable = getIndeterminateDrawable();
    }

    public RotateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurrentDrawable = getIndeterminateDrawable();
    }

    public RotateProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCurrentDrawable = getIndeterminateDrawable();
    }
}
