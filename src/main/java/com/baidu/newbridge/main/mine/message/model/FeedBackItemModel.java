package com.baidu.newbridge.main.mine.message.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 一条纠错反馈：反馈的公司、问题、网站回复和时间；问题与回复各有自己的展开状态
 */
public class FeedBackItemModel implements KeepAttr {
    private String company;
    private String problem;
    private String reply;
    private String addtime;
    private transient ExpandStatus contentStatus;
    private transient ExpandStatus replayStatus;

    public String getCompany() {
        return company;
    }

    public String getProblem() {
        return problem;
    }

    public String getReply() {
        return reply;
    }

    public String getAddtime() {
        return addtime;
    }

    public ExpandStatus getContentStatus() {
        if (contentStatus == null) {
            contentStatus = new ExpandStatus();
        }
        return contentStatus;
    }

    public ExpandStatus getReplayStatus() {
        if (replayStatus == null) {
            replayStatus = new ExpandStatus();
        }
        return replayStatus;
    }
}
