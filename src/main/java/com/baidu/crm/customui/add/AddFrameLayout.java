package com.baidu.crm.customui.add;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout that lets its owner add children without requesting a new layout pass.
 */
public class AddFrameLayout extends FrameLayout {

    public View.OnTouchListener onCustomerTouchListener;

    public AddFrameLayout(@NonNull Context context) {
        super(context);
    }

    public AddFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AddFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加子View（追加到最后），不触发requestLayout
     */
    public boolean addViewInLayout(View child, ViewGroup.LayoutParams params) {
        return super.addViewInLayout(child, -1, params);
    }

    /**
     * 在index位置添加子View，不触发requestLayout
     */
    public boolean addViewInLayout(View child, ViewGroup.LayoutParams params, int index) {
        return super.addViewInLayout(child, index, params);
    }

    /**
     * 观察所有经过本布局的触摸事件（子View消费的也能收到），返回值被忽略
     */
    public void setOnCustomerTouchListener(View.OnTouchListener onCustomerTouchListener) {
        this.onCustomerTouchListener = onCustomerTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onCustomerTouchListener != null) {
            onCustomerTouchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
