package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 在按下时先通知回调，用于区分点击选中和滑动联动选中
 */
public class CustomTabLayout extends TabLayout {

    private InterceptTouchEventCall callback;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(InterceptTouchEventCall callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 按下时回调；回调返回 true 时拦截本次触摸
        if (ev.getAction() == MotionEvent.ACTION_DOWN && callback != null && callback.onDown()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface InterceptTouchEventCall {
        boolean onDown();
    }
}
