package com.baidu.newbridge.main.home.view.move;

/**
 * 拖拽Gridview组件
 */
public interface OnDragItemTouchListener {
    /**
     * 移动中
     *
     * @param x touch x坐标
     * @param y touch y坐标
     */
    void onTouch(int x, int y);

    /**
     * 开始拖放
     *
     * @param fromPostion 当前拖放位置
     * @param data        当前数据
     */
    void onStartDrag(int fromPostion, Object data);

    /**
     * 拖放结束
     *
     * @param fromPostion from 下标
     * @param toPostion   to 下标
     * @param data        当前数据
     * @return true-拦截当前拖动冲突
     */
    boolean onRelease(int fromPostion, int toPostion, Object data);
}
