/*
 * Caps a ScrollView's height at maxHeight, or failing that raises a smaller height spec to
 * minHeight, by changing only the measure spec handed to ScrollView.onMeasure.
 */
package com.baidu.crm.customui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.baidu.crm.utils.ScreenUtil;

public class MaxHeightScrollView extends ScrollView {
    /**
     * ScrollView最大高度
     */
    public int maxHeight;
    /**
     * ScrollView最小高度
     */
    public int minHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
        init(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is clamped and the mode is kept (UNSPECIFIED becomes AT_MOST), so under
        // AT_MOST the content can still be smaller. When both limits apply, maxHeight wins.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With maxHeight 400 px, AT_MOST 1000 becomes AT_MOST 400, UNSPECIFIED becomes AT_MOST
        // 400, and EXACTLY 300 is left to the minHeight check.
        if (maxHeight > 0
                && (heightMode == MeasureSpec.UNSPECIFIED
                || maxHeight < MeasureSpec.getSize(heightMeasureSpec))) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                    heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : heightMode);
        } else if (minHeight > 0
                && MeasureSpec.getSize(heightMeasureSpec) < minHeight) {
            // A spec below minHeight is raised with its mode kept, so EXACTLY 100 with minHeight
            // 300 becomes EXACTLY 300.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(minHeight,
                    MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        // Takes dp and stores pixels, while setMinHeight stores its argument as given, so
        // minHeight is compared in pixels; 0 disables either limit.
        this.maxHeight = ScreenUtil.dip2px(getContext(), maxHeight);
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }
}
