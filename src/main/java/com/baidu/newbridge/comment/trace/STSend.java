/*
 * Constants for the comment submit page; SEND and SUCCESS hold the same strings as in
 * STCommentDetail, and the two classes differ in PAGE_ID.
 */
package com.baidu.newbridge.comment.trace;

public class STSend {
    public static final String BACK = "返回点击";
    public static final String IMAGE = "添加图片点击";
    public static final String PAGE_ID = "submit_comment";
    public static final String SEND = "发布点击";
    public static final String SUCCESS = "发布成功";
}
