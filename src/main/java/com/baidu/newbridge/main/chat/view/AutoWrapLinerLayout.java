package com.baidu.newbridge.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 自动换行布局：子 view 从左到右排列，一行放不下时换到下一行
 */
public class AutoWrapLinerLayout extends LinearLayout {
    /**
     * Space between two children of one row, in px.
     */
    private int horizontalGap;
    /**
     * Space between two rows, in px.
     */
    private int verticalGap;

    public AutoWrapLinerLayout(Context context) {
        super(context);
    }

    public AutoWrapLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWrapLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHorizontalGap(int horizontalGap) {
        this.horizontalGap = horizontalGap;
        requestLayout();
    }

    public void setVerticalGap(int verticalGap) {
        this.verticalGap = verticalGap;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = widthMode != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int usedWidth = 0;
        boolean rowEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int start = rowEmpty ? 0 : x + horizontalGap;
            if (!rowEmpty && bounded && start + w > maxWidth) {
                // Wraps: the finished row adds its height and the gap below it.
                height += rowHeight + verticalGap;
                start = 0;
                rowHeight = 0;
            }
            x = start + w;
            rowHeight = Math.max(rowHeight, h);
            usedWidth = Math.max(usedWidth, x);
            rowEmpty = false;
        }
        height += rowHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        boolean rowEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int start = rowEmpty ? x : x + horizontalGap;
            if (!rowEmpty && start + w > maxRight) {
                y += rowHeight + verticalGap;
                start = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(start, y, start + w, y + h);
            x = start + w;
            rowHeight = Math.max(rowHeight, h);
            rowEmpty = false;
        }
    }
}
