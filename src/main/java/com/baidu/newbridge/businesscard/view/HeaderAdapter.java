package com.baidu.newbridge.businesscard.view;

import android.view.View;

/**
 * 表头适配器
 */
public interface HeaderAdapter {

    /**
     * 隐藏表头的状态
     */
    int PINNED_HEADER_GONE = 0;
    /**
     * 表头可见的状态
     */
    int PINNED_HEADER_VISIBLE = 1;
    /**
     * 表头向上滚动的状态
     */
    int PINNED_HEADER_PUSHED_UP = 2;

    /**
     * 获取表头的当前状态
     * @param position 位置
     * @param isItemVisible 是否可见
     * @return 表头状态
     */
    int getHeaderState(int position,int isItemVisible);

    /**
     * 配置表头
     * @param headerView headerView
     * @param position position
     * @param alpha alpha
     * @param scrollY scrollY
     */
    void configureHeader(View headerView, int position, int alpha, int scrollY);

}
