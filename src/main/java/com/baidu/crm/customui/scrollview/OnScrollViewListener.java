package com.baidu.crm.customui.scrollview;

/**
 * 监听scrollview 滚动
 */
public abstract class OnScrollViewListener {
    /**
     * ScrollView 自定义滚动监听
     * @param x 将新的水平位置表示为
     * @param y  以像素为单位的新垂直位置
     * @param oldx 水平方向上旧的水平位置
     * @param oldy 垂直位置以像素为单位
     */
    public void onScroll(int x, int y, int oldx, int oldy) {}

    /**
     * 当滚动状态发生改变时回调的方法
     *
     * @param scrollState 滚动的状态
     *                          OnScrollStateChange
     */
    public void onScrollStateChange(int scrollState) {}

    /**
     * 当滚动触摸时间发生改变时回调的方法
     *
     * @param action 触摸类型
     *               event.getActionMasked  OnTouch
     */
    public void onTouch(int action) {}
}
