/*
 * Limits a ListView's measured height to a pixel cap that starts at 300dp. It does this by
 * rewriting the height MeasureSpec before the normal ListView measuring runs. The measure mode is
 * kept and only the size is replaced.
 */
package com.baidu.newbridge.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.baidu.crm.utils.ScreenUtil;

public class MaxHeightListView extends ListView {

    private int maxHeight;

    public MaxHeightListView(Context context) {
        super(context);
        init(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        maxHeight = ScreenUtil.dip2px(context, 300);
    }

    /**
     * The argument is in dp and is converted to pixels here.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = ScreenUtil.dip2px(getContext(), maxHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Only shrinks the size. Example: a spec size of 1200px with a cap of 900px becomes 900px,
        // while a spec size of 0 or anything under the cap is left alone.
        if (maxHeight > 0 && maxHeight < height) {
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
