package com.baidu.newbridge.view.listview;

/**
 * 描述：listview滑动监听
 *
 */

public interface ListScrollListener {
    //滚动到底部监听 需要监听列表到底部的操作时，实现此方法
    void onScrollBottom();

}
