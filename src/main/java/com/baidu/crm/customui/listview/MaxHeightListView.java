/*
 * Caps a ListView's height at maxHeight pixels, 300dp by default, by shrinking the height measure
 * spec before normal measuring.
 */
package com.baidu.crm.customui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baidu.crm.utils.ScreenUtil;

public class MaxHeightListView extends ListView {

    public int maxHeight;

    public MaxHeightListView(Context context) {
        super(context);
        init(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        maxHeight = ScreenUtil.dip2px(context, 300);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // Example: with maxHeight 900px and a parent offering 1200, the spec becomes 900 in the
        // same mode; an offer of 600 passes unchanged. A spec size of 0, as UNSPECIFIED often
        // gives, is never capped.
        if (maxHeight > 0 && maxHeight < size) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Converts dp to pixels. It does not request a layout, so the new cap applies at the next
     * measure.
     */
    public void setMaxHeight(int dp) {
        maxHeight = ScreenUtil.dip2px(getContext(), dp);
    }
}
