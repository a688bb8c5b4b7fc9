/*
 * Constants for the discussion detail page: its PAGE_ID and labels for share buttons, the
 * discussion overlay button, publishing a viewpoint, related-company and recommended-list clicks,
 * and delete, reply and like actions on hot viewpoints.
 */
package com.baidu.newbridge.comment.trace;

public class STQuestionDetail {
    public static final String BOTTOM_SHARE = "底部分享按钮点击";
    public static final String DELETE = "热门观点-删除点击";
    public static final String DETAIL = "讨论浮层按钮点击";
    public static final String PAGE_ID = "discuss_detail";
    public static final String RELATION_COMPANY = "关联企业点击";
    public static final String REPLAY = "热门观点-回复点击";
    public static final String SEND = "发布观点点击";
    public static final String SHARE = "分享点击";
    public static final String TUI_JIAN_COMPANY = "推荐区域列表-关联企业点击";
    public static final String TUI_JIAN_ITEM = "推荐区域列表点击";
    public static final String ZAN = "热门观点-点赞点击";
}
