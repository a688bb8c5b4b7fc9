package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;

public class MineCommentItemModel implements KeepAttr {
    private String content;
    private String avatar;
    private String uname;
    private String createTime;
    private String receiverComment;
    private String status;
    private String objtype;
    private String objid;
    private String nid;
    private String replyId;
    private String receiverId;
    private String haokanId;
    private String secondClassify;
    private String firstClassify;
    private String subtab;

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUname() {
        return uname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReceiverComment() {
        return receiverComment;
    }

    public String getStatus() {
        return status;
    }

    public String getObjtype() {
        return objtype;
    }

    public String getObjid() {
        return objid;
    }

    public String getNid() {
        return nid;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getHaokanId() {
        return haokanId;
    }

    public String getSecondClassify() {
        return secondClassify;
    }

    public String getFirstClassify() {
        return firstClassify;
    }

    public String getSubtab() {
        return subtab;
    }
}
