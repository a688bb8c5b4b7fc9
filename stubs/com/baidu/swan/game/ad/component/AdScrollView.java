/*
 * Stand-in for the mini-program (swan) engine's ad scroll view: a ScrollView with a height cap.
 */
package com.baidu.swan.game.ad.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AdScrollView extends ScrollView {
    private int maxHeight = -1;

    public AdScrollView(Context context) {
        super(context);
    }

    public AdScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int value) {
        maxHeight = value;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
