/*
 * Flow layout that places children left to right and starts a new row when the next child would
 * overflow the width. onMeasure measures every child, works out its rectangle, and stores it as a
 * Point in the child's tag. onLayout only reads those tags, so it relies on onMeasure having run
 * for every current child, and any tag a child carried is overwritten. addViews appends children,
 * giving any child without params wrap-content size.
 */
package com.baidu.newbridge.search.normal.view.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.utils.ScreenUtil;

import java.util.List;

public class AutoLayout extends ViewGroup {

    public AutoLayout(Context context) {
        super(context);
    }

    public AutoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addViews(List<View> views) {
        for (View view : views) {
            if (view.getLayoutParams() == null) {
                // addViewInLayout adds the child without requesting layout, so the caller must
                // trigger a layout for new children to appear.
                addViewInLayout(view, getChildCount(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                addViewInLayout(view, getChildCount(), view.getLayoutParams());
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // This is the Point written in onMeasure; onLayout ignores l, t, r and b entirely.
            Point point = (Point) view.getTag();
            view.layout(point.left, point.top, point.right, point.bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec mode is ignored. With a size of 0, every child fails the fit test and starts
        // its own row.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight = 0;//底部位置
        int selfHeight = 0;//当前行顶部位置
        int currentOutsizedWidth = 0;//已经占用宽度
        for (int i = 0; i < getChildCount(); i++) {
            int widthMode = MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.AT_MOST);
            int heightMode = MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.AT_MOST);
            View view = getChildAt(i);
            view.measure(widthMode, heightMode);
            int currentWidth = view.getMeasuredWidth();
            int currentHeight = view.getMeasuredHeight();
            // Only positive explicit sizes override the measured size; MATCH_PARENT and
            // WRAP_CONTENT are negative, so they fall through.
            if (view.getLayoutParams() != null && view.getLayoutParams().width > 0) {
                currentWidth = view.getLayoutParams().width;
            }
            if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
                currentHeight = view.getLayoutParams().height;
            }
            // The row moves down to the lowest child bottom so far plus 3dp. With a width of 300 and widths
            // 120, 120 and 100, the third child wraps to x = 0.
            if (currentOutsizedWidth + currentWidth > selfWidth) {
                currentOutsizedWidth = 0;
                selfHeight = totalHeight + ScreenUtil.dip2px(3);
            }
            // Keeps the lowest bottom across the row, so the next row starts below the tallest
            // child. Example: heights 40 and 60 in one row give 60, and the next row begins at 60
            // + 3dp.
            totalHeight = Math.max(totalHeight, selfHeight + currentHeight);
            view.setTag(new Point(currentOutsizedWidth, selfHeight, currentOutsizedWidth + currentWidth, selfHeight + currentHeight));
            currentOutsizedWidth += currentWidth;
        }
        // Height is the lowest bottom of all children placed.
        setMeasuredDimension(selfWidth, totalHeight);
    }

    /**
     * Child rectangle in pixels, relative to this layout.
     */
    public class Point {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Point(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
