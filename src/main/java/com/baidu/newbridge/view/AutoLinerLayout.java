/*
 * A LinearLayout that places children left to right and wraps them onto a new row when the running
 * width reaches the measured width. onMeasure computes each child's rectangle and stores it in a
 * map keyed by the child. onLayout only reads those rectangles back, so it relies on a measure
 * pass having run first. Horizontal offsets come from the recursive getPosition, which adds up the
 * widths and right margins of the earlier children in the same row. Rows are spaced by the tallest
 * child of the previous row plus topGap.
 */
package com.baidu.newbridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class AutoLinerLayout extends LinearLayout {

    private int mBottom;
    private int mLeft;
    private int mRight;
    private int mTop;
    /**
     * Maps each child view to its Position from the latest measure pass. Each pass replaces the
     * entries rather than clearing the map.
     */
    private Hashtable map = new Hashtable();
    private int topGap;

    public AutoLinerLayout(Context context) {
        super(context);
    }

    public AutoLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTopGap(int topGap) {
        this.topGap = topGap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int children = getChildCount();
        int line = 0;
        int nextLineHeight = 0;
        mLeft = 0;
        mRight = 0;
        mTop = 0;
        mBottom = 0;
        int firstChild = 0;
        int rowHeight = 0;
        int maxBottom = 0;
        for (int i = 0; i < children; i++) {
            View child = getChildAt(i);
            // A spec of 0 is UNSPECIFIED with size 0, so each child takes its wanted size without
            // regard to this layout's width.
            child.measure(0, 0);
            nextLineHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            // Holds the running width of the current row. It counts measured widths only, while
            // getPosition also adds right margins.
            firstChild += childWidth;
            Position lp = new Position();
            mLeft = getPosition(i - line, i);
            mRight = mLeft + child.getMeasuredWidth();
            // Example: with width 300 and child widths 120, 120, 120, the running sums are 120,
            // 240 and 360. The third child wraps to the left padding on the next row. The test is
            // >=, so an exact fit also wraps; a first child that alone fills the row stays on it.
            if (firstChild >= width && i > line) {
                mLeft = getPaddingLeft();
                mRight = mLeft + child.getMeasuredWidth();
                // The row step uses the previous row's tallest child plus topGap.
                mTop = mTop + rowHeight + topGap;
                rowHeight = 0;
                firstChild = childWidth;
                // From here on, line holds the index of the first child in the current row.
                line = i;
            }
            mBottom = mTop + child.getMeasuredHeight();
            rowHeight = Math.max(rowHeight, nextLineHeight);
            maxBottom = Math.max(maxBottom, mBottom);
            lp.left = mLeft;
            lp.top = mTop;
            lp.right = mRight;
            lp.bottom = mBottom;
            map.put(child, lp);
        }
        // The height is the lowest child bottom plus the bottom padding; the height spec is
        // ignored.
        setMeasuredDimension(width, maxBottom + getPaddingBottom());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // These are LinearLayout.LayoutParams of 1 by 1 pixel. Being MarginLayoutParams, they
        // satisfy the cast in getPosition.
        return new LayoutParams(1, 1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            Position lp = (Position) map.get(childView);
            // A child with no entry in the map is skipped and keeps its previous bounds.
            if (lp != null) {
                childView.layout(lp.left, lp.top, lp.right, lp.bottom);
            }
        }
    }

    public int getPosition(int line,int index) {
        // The recursion steps back one child at a time and ends at the left padding once line
        // reaches 0.
        if (line > 0) {
            View view = getChildAt(index - 1);
            if (view != null) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) view.getLayoutParams();
                return getPosition(line - 1, index - 1) + view.getMeasuredWidth() + marginLayoutParams.rightMargin;
            }
        }
        return getPaddingLeft();
    }

    private class Position {
        int left;
        int right;
        int top;
        int bottom;
    }
}
