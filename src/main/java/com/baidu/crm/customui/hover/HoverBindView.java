/*
 * Keeps a bound view level with this view: each onDrawTitle call copies this view's top margin
 * onto the bound view and asks it to lay out again. setBindView must be called first; until then,
 * onDrawTitle returns without doing anything.
 */
package com.baidu.crm.customui.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class HoverBindView extends View {
    /**
     * 绑定的视图
     */
    public View bindView;

    public void onDrawTitle (int dy) {
        if (bindView == null) {
            return;
        }
        // Throws ClassCastException if the bound view's parent gives it layout params without
        // margins.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bindView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // 与自身的顶部间距保持一致
        layoutParams.topMargin = ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin;
        // Without this, the changed margin would not be applied until some later layout pass.
        bindView.requestLayout();
    }

    public void setBindView (View bindView) {
        this.bindView = bindView;
    }

    public HoverBindView (Context context) {
        super(context);
    }

    public HoverBindView (Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HoverBindView (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
