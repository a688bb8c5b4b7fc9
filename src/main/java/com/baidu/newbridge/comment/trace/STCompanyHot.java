/*
 * Constants for the hot-discussion page: its PAGE_ID and labels for list-area, recommended-list
 * and related-info clicks.
 */
package com.baidu.newbridge.comment.trace;

public class STCompanyHot {
    public static final String LIST_ITEM = "公司热议列表区域";
    public static final String PAGE_ID = "discuss_hot";
    public static final String RECOMMEND_LIST_ITEM = "推荐热议列表区域";
    public static final String RECOMMEND_RELATION = "推荐热议-关联信息";
}
