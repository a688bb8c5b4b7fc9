package com.baidu.newbridge;

/**
 * 聊天列表的触摸与滚动
 */
public interface ChatListEventListener {

    /**
     * 列表空白处按下
     */
    void onDown();

    default void onScroll() {
    }
}
