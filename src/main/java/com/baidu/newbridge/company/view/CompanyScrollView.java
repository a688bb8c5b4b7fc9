/*
 * A NestedScrollView that passes every scroll offset change to one optional listener and reports
 * when a non-touch scroll ends. For example, a drag sets isScrolling, and lifting the finger calls
 * stopNestedScroll with a touch type, which clears the flag without a callback. A fling that
 * follows sets the flag again, and its non-touch stop calls onScrollFinish.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.baidu.abymg.Entrance;

public class CompanyScrollView extends NestedScrollView {
    /**
     * Set by each offset change and cleared by the next stopNestedScroll, whatever its type.
     */
    public boolean isScrolling = false;
    public OnScrollChanged onScrollChanged;

    public CompanyScrollView(Context context) {
        super(context);
        init();
    }

    public CompanyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompanyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Installed by every constructor, so the listener is present however the view is created.
        setOnTouchListener(Entrance.getListener());
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScroll(l, t, oldl, oldt);
        }
        isScrolling = true;
    }

    @Override
    public void onStopNestedScroll(@NonNull View child) {
        super.onStopNestedScroll(child);
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null turns callbacks off.
     */
    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    public void stopNestedScroll(int type) {
        super.stopNestedScroll(type);
        // A stop with no movement since the last stop does nothing, so onScrollFinish needs real
        // scrolling first.
        if (isScrolling) {
            if (type == ViewCompat.TYPE_NON_TOUCH) {
                if (onScrollChanged != null) {
                    onScrollChanged.onScrollFinish();
                }
            }
            isScrolling = false;
        }
    }

    public interface OnScrollChanged {

        void onScroll(int l, int t, int oldl, int oldt);

        void onScrollFinish();

    }
}
