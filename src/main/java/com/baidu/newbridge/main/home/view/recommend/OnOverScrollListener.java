/*
 * One-method callback that receives an integer translateY value when the feed over-scrolls.
 */
package com.baidu.newbridge.main.home.view.recommend;

/**
 * 精选页超过刷新头监听
 */
public interface OnOverScrollListener {

    void onOverScroll(int translateY);
}
