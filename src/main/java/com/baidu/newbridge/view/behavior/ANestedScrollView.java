package com.baidu.newbridge.view.behavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 报告"滚动中"与"滚动停止"的 NestedScrollView：每次滚动回调 onScroll，
 * 最后一次滚动后 STOP_DELAY 毫秒内不再滚动即回调 onStop
 */
public class ANestedScrollView extends NestedScrollView {

    private static final int STOP_DELAY = 100;

    private OnCusScrollChangeListener onCusScrollChangeListener;

    private final Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            if (onCusScrollChangeListener != null) {
                onCusScrollChangeListener.onStop();
            }
        }
    };

    public ANestedScrollView(Context context) {
        super(context);
    }

    public ANestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ANestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCusScrollChangeListener(OnCusScrollChangeListener onCusScrollChangeListener) {
        this.onCusScrollChangeListener = onCusScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onCusScrollChangeListener != null) {
            onCusScrollChangeListener.onScroll();
        }
        removeCallbacks(stopRunnable);
        postDelayed(stopRunnable, STOP_DELAY);
    }
}
