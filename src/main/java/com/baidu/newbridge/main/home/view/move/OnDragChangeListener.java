package com.baidu.newbridge.main.home.view.move;

/**
 * 拖拽Gridview组件
 */
public interface OnDragChangeListener {

    /**
     * @param fromPostion from 下标
     * @param toPostion   to 下标
     * @param data        当前数据
     */
    void onChange(int fromPostion, int toPostion, Object data);
}
