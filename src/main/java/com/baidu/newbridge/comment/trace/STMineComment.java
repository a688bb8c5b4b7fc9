/*
 * Constants for the my-interactions page: its PAGE_ID plus tab, list-item and delete labels for
 * the received and sent sides.
 */
package com.baidu.newbridge.comment.trace;

public class STMineComment {
    public static final String PAGE_ID = "mine_interact";
    public static final String RECEIVE = "我收到的tab点击";
    public static final String RECEIVE_ITEM = "我收到的列表点击";
    public static final String SEND = "我发出的tab点击";
    public static final String SEND_DELETE = "我发出的删除点击";
    public static final String SEND_ITEM = "我发出的列表点击";
}
