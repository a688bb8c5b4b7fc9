/*
 * Spins the inherited progress drawable by stepping its level on a chain of delayed redraws. A
 * frame rate chosen per platform sets both the step size and the frame duration.
 */
package com.baidu.swan.apps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;

public class SmoothProgressBar extends RotateProgressBar {
    public static int FRAME_RATE;

    static {
        // API levels above 15 get 36 steps per turn, and older ones get 25.
        if (Build.VERSION.SDK_INT > 15) {
            FRAME_RATE = 36;
        } else {
            FRAME_RATE = 25;
        }
    }

    public SmoothProgressBar(Context context) {
        super(context);
        init();
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Rescales the frame duration in milliseconds set by the superclass constructor, rounding
        // to nearest. A starting value of 100 gives 100 × 12 / 36 / 2 + 0.5 = 17.17, which is
        // stored as 17.
        this.mFrameDuration = (int) ((((this.mFrameDuration * 12.0f) / FRAME_RATE) / 2.0f) + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        synchronized (this) {
            if (this.mCurrentDrawable != null) {
                this.mCurrentDrawable.draw(canvas);
                long time = SystemClock.uptimeMillis();
                // The level advances, and the next redraw is scheduled, only once a full frame
                // duration has passed since the last advance.
                if (time - this.mLastDrawTime >= this.mFrameDuration) {
                    this.mLastDrawTime = SystemClock.uptimeMillis();
                    // Drawable levels run from 0 to 10000, so one step is 10000 / FRAME_RATE in
                    // integer division, which is 277 at 36. Subtracting 10000 keeps the overshoot,
                    // so 9972 + 277 wraps to 249.
                    this.mDegree += 10000 / FRAME_RATE;
                    if (this.mDegree >= 10000) {
                        this.mDegree -= 10000;
                    }
                    this.mCurrentDrawable.setLevel(this.mDegree);
                    postInvalidateDelayed(this.mFrameDuration);
                }
            }
        }
    }
}
