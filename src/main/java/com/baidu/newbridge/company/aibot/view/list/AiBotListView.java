/*
 * A list view whose height is set from its row count, and which stops its parent from taking over
 * its touch gestures.
 */
package com.baidu.newbridge.company.aibot.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.crm.customui.listview.MaxHeightListView;
import com.baidu.crm.scan.utils.ScanUtils;

public class AiBotListView extends MaxHeightListView {

    public AiBotListView(Context context) {
        super(context);
    }

    public AiBotListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs on every event, so an enclosing scrolling parent never intercepts drags that
        // start inside this list.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public void setCount(int count) {
        // Height fits at most 4 rows of 43dp each, plus vertical padding
        int max = 0;
        if (count > 0) {
            // For example, if 43dp is 129px, a count of 6 gives 4 * 129 = 516 plus padding; a zero
            // or negative count leaves height 0.
            max = Math.min(4, count) * ScanUtils.dip2px(getContext(), 43.0F) + getPaddingTop() + getPaddingBottom();
        }
        // getLayoutParams must already be set, so call this after the view is inflated or added to
        // a parent.
        getLayoutParams().height = max;
    }
}
