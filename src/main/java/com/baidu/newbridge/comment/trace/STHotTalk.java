/*
 * Constants for the discussion home: two page IDs, a general one and a hot variant, plus labels
 * for the recommend, hottest and newest tab clicks and list-area clicks.
 */
package com.baidu.newbridge.comment.trace;

public class STHotTalk {
    public static final String COMMENT_LIST_RELATION_TAB = "列表区域-关联企业点击";
    public static final String COMMENT_LIST_TAB = "列表区域点击";
    public static final String HOT_TAB = "最热tab点击";
    public static final String NEW_TAB = "最新tab点击";
    public static final String PAGE_ID = "discuss_home";
    public static final String PAGE_ID_HOT = "discuss_home_hot";
    public static final String TUIJIAN_TAB = "推荐tab点击";
}
