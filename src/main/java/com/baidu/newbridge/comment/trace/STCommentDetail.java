/*
 * String constants for the comment detail page: a PAGE_ID value plus action labels, including
 * delete, reply, send, like and publish-success entries and several report-related ones.
 */
package com.baidu.newbridge.comment.trace;

public class STCommentDetail {
    public static final String DELETE = "删除点击";
    public static final String JUBAO = "举报弹层";
    public static final String JUBAO_COMMIT = "提交点击";
    public static final String JUBAO_REASON = "举报原因点击";
    public static final String PAGE_ID = "comment_detail";
    public static final String REPLAY = "回复点击";
    public static final String SEND = "发布点击";
    public static final String SUCCESS = "发布成功";
    public static final String ZAN = "点赞点击";
}
