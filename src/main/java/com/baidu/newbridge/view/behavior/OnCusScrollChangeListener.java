package com.baidu.newbridge.view.behavior;

/**
 * 滚动中 / 滚动停止
 */
public interface OnCusScrollChangeListener {

    void onScroll();

    void onStop();
}
