package com.baidu.newbridge.view.scrollview;

/**
 * 滚动监听
 */
public abstract class OnScrollViewListener {

    /**
     * 触摸事件
     */
    public void onTouch(int action) {

    }

    /**
     * 状态改变
     */
    public void onScrollStateChange(int type) {

    }

    /**
     * 滚动回调
     */
    public void onScroll(int l, int t, int oldl, int oldt) {

    }

}
