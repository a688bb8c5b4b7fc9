package com.baidu.crm.customui.recycle;

/**
 * 列表滚动时当前所在页变化（按最后可见条目与每页条数计算）
 */
public interface OnPageChangeListener {

    void onPageChange(int page, int totalPage, int scrollState);
}
