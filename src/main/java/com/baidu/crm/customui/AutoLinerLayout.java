/*
 * Lays out children left to right in wrapping rows. onMeasure measures each child with no size
 * limit, works out its box and stores it in map under that child. onLayout then only places
 * children at those stored boxes, so it relies on a measure pass having run first. A row wraps
 * when the running sum of child widths reaches the parent width. Each new row starts below the
 * tallest child of the previous row plus topGap.
 */
package com.baidu.crm.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class AutoLinerLayout extends LinearLayout {
    /**
     * Written by onMeasure and read by onLayout; a child with no entry is not placed at layout.
     */
    public Hashtable<View, Position> map = new Hashtable<>();

    /**
     * Scratch values for the box being worked out in onMeasure; after a pass they hold the last
     * child's box.
     */
    public int mLeft;
    public int mRight;
    public int mTop;
    public int mBottom;
    /**
     * Vertical space added only when a row wraps; setTopGap does not itself start a new measure.
     */
    public int topGap;

    public AutoLinerLayout(Context context) {
        super(context);
    }

    public AutoLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Children measured here get no size limit, so these 1 by 1 pixel defaults do not cap
        // them.
        return new LayoutParams(1, 1);
    }

    /**
     * Left offset for a child: padding plus the widths and right margins
     * of the i children before index j on the same row.
     */
    public int getPosition(int i, int j) {
        // Recurses once per earlier child on the row: getPosition(2, 5) returns getPaddingLeft()
        // plus the widths and right margins of children 3 and 4; left margins are never added.
        if (i > 0) {
            View view = getChildAt(--j);
            if (view != null) {
                MarginLayoutParams params = (MarginLayoutParams) view
                        .getLayoutParams();
                return getPosition(--i, j)
                        + view.getMeasuredWidth() + params.rightMargin;
            }
        }
        return getPaddingLeft();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            Position pos = map.get(childView);
            if (pos != null) {
                childView.layout(pos.left, pos.top, pos.right, pos.bottom);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is used whatever the spec mode; if it is 0, every child after the first starts
        // its own row.
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        mLeft = 0;
        mRight = 0;
        // The first row starts at 0, without top padding.
        mTop = 0;
        mBottom = 0;

        int itemSumOneLine = 0;
        int itemIndexTemp = 0;
        int rowHeight = 0;
        int maxBottom = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int makeMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            childView.measure(makeMeasureSpec, makeMeasureSpec);

            int heightChild = childView.getMeasuredHeight();
            // Only measured widths enter the sum, not margins or padding: with width 300 and
            // widths 100, 120, 90 the sum reaches 310 at the third child, which wraps and restarts
            // the sum at 90; child 0 never wraps, even when wider than the parent.
            itemSumOneLine += childView.getMeasuredWidth();

            Position position = new Position();
            // Assumes the child stays on the current row; a wrap below replaces this.
            mLeft = getPosition(i - itemIndexTemp, i);
            mRight = mLeft + childView.getMeasuredWidth();
            // Row is full: wrap this child onto a new row
            if (itemSumOneLine >= widthSpecSize && i > itemIndexTemp) {
                // A wrapped child starts at the left padding, as the first row does.
                mLeft = getPaddingLeft();
                mRight = mLeft + childView.getMeasuredWidth();
                // Rows of heights 40 then any, with topGap 10, put the second row's top at 0 + 40
                // + 10 = 50.
                mTop = mTop + rowHeight + topGap;
                rowHeight = 0;
                itemIndexTemp = i;
                itemSumOneLine = childView.getMeasuredWidth();
            }
            mBottom = mTop + childView.getMeasuredHeight();
            rowHeight = Math.max(rowHeight, heightChild);
            // The tallest bottom is tracked, since the last child need not be the lowest.
            maxBottom = Math.max(maxBottom, mBottom);
            position.left = mLeft;
            position.top = mTop;
            position.right = mRight;
            position.bottom = mBottom;
            map.put(childView, position);
        }

        // The height is the lowest child bottom plus the bottom padding.
        setMeasuredDimension(widthSpecSize, maxBottom + getPaddingBottom());
    }

    public void setTopGap(int gap) {
        topGap = gap;
    }

    public class Position {
        public int left;
        public int top;
        public int right;
        public int bottom;

        /**
         * Only the enclosing layout can create positions.
         */
        private Position() {
        }

    }

}
