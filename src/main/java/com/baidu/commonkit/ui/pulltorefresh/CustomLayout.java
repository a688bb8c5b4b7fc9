/*
 * Abstract contract for a caller-supplied refresh header; CustomLoadingLayout calls these methods
 * as the pull-to-refresh state changes, and onPull receives the layout scale of the current pull.
 */
package com.baidu.commonkit.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public abstract class CustomLayout extends LinearLayout {
    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void pullToRefresh();

    public abstract void releaseToRefresh();

    public abstract void refreshing();

    public abstract void reset();

    public abstract void resetRefreshComplete();

    public abstract void onPull(float scaleOfLayout);
}
