package com.baidu.newbridge.view.listview.page;

/**
 * 最大列表监听器
 */
public interface OnMaxSizeListener {
    /**
     * 达到最高数量，不再加载
     *
     * @param size
     */
    void onMaxSize(int size);
}
