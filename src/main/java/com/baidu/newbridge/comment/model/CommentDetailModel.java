package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.comment.adapter.IQuestionItem;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 一条评论（或回复），列表里按评论类型显示
 */
public class CommentDetailModel implements IQuestionItem, KeepAttr {
    private String nid;
    private String replyId;
    private String threadId;
    private String userId;
    private String uname;
    private String avatar;
    private String content;
    private String createTime;
    private String title;
    private String type;
    private String isDel;
    private String isUped;
    private String likeCount;
    private String replyCount;
    private String receiverName;
    private String replyToComment;
    private ImageListModel imageList;
    private List<CommentDetailModel> replyList;

    @Override
    public int getViewType() {
        return TYPE_COMMENT;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getIsUped() {
        return isUped;
    }

    public void setIsUped(String isUped) {
        this.isUped = isUped;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReplyToComment() {
        return replyToComment;
    }

    public void setReplyToComment(String replyToComment) {
        this.replyToComment = replyToComment;
    }

    public ImageListModel getImageList() {
        return imageList;
    }

    public void setImageList(ImageListModel imageList) {
        this.imageList = imageList;
    }

    public List<CommentDetailModel> getReplyList() {
        return replyList;
    }
}
