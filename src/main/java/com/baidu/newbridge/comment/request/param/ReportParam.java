package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class ReportParam implements KeepAttr {
    private String nid;
    private String replyId;
    private String threadId;
    private String type;
    private String articleType;
    private String content;
    private String contact;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
