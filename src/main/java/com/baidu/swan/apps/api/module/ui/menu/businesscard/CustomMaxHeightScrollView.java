/*
 * A ScrollView whose height can be capped: when maxHeight is positive, onMeasure swaps the
 * parent's height spec for an AT_MOST spec of that size, so taller content scrolls instead of
 * making the view taller.
 */
package com.baidu.swan.apps.api.module.ui.menu.businesscard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

// 可以显示最大高度的ScrollView
public final class CustomMaxHeightScrollView extends ScrollView {
    public int maxHeight; // 最大高度

    // 按掩码为省略的参数补默认值：bit 2 -> attributeSet 为 null，bit 4 -> defStyle 为 0
    public CustomMaxHeightScrollView(Context context, AttributeSet attributeSet, int i, int mask,
                                     DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public CustomMaxHeightScrollView(Context context) {
        // Mask 6 sets bits 2 and 4, so the attributes become null and defStyle becomes 0.
        this(context, null, 0, 6, null);
    }

    public CustomMaxHeightScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CustomMaxHeightScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A maxHeight of 0 or less keeps the parent's spec; with maxHeight 300 the view measures
        // at most 300 px, whatever height the parent offers.
        super.onMeasure(widthMeasureSpec, this.maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }

    public final void setMaxHeight(int i) {
        this.maxHeight = i;
        // Without requestLayout the new cap would wait for some other layout pass.
        requestLayout();
    }
}
