package com.baidu.crm.customui.recycle;

/**
 * PageRecycleView的下拉刷新、加载更多事件
 */
public interface OnRefreshListener {

    void onRefresh();

    void onLoadMore();
}
