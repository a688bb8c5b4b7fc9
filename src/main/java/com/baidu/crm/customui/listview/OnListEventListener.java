/*
 * Scroll and touch callbacks with empty bodies, so subclasses override only what they need. The
 * three onScrolling overloads differ in how much position data they receive; HoldListView
 * overrides only the one-argument form.
 */
package com.baidu.crm.customui.listview;

import android.view.MotionEvent;

/**
 * 列表的触发事件，包含滑动，触摸 等
 */
public abstract class OnListEventListener {
    /**
     * 触摸屏幕
     */
    public void onDown() {

    }

    /**
     * 滑动ListView
     */
    public void onScroll() {

    }

    /**
     * 滑动中
     */
    public void onScrolling(int firstVisibleItem) {

    }

    public void onScrolling(int firstVisibleItem, int visibleCount) {

    }

    public void onScrolling(int firstVisibleItem, int visibleCount, int totalItemCount) {

    }

    /**
     * 停止滑动
     */
    public void onStop() {

    }

    public void onTouchEvent(MotionEvent ev) {

    }
}
