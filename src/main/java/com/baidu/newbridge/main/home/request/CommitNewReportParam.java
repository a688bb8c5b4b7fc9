package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 提交举报反馈 /apps/addReportFeedbackAjax
 */
public class CommitNewReportParam implements KeepAttr {

    public String dataType;

    public String dataId;

    public String dataLink;

    public String comment;

    public String reason;
}
