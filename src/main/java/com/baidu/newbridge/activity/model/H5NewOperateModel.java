package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 内容“更多”操作面板的数据：分享信息（可空，空时只能举报）与举报信息。
 */
public class H5NewOperateModel implements KeepAttr {
    private WebShareInfoModel shareInfo;
    private H5NewReportModel reportInfo;

    public WebShareInfoModel getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(WebShareInfoModel shareInfo) {
        this.shareInfo = shareInfo;
    }

    public H5NewReportModel getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(H5NewReportModel reportInfo) {
        this.reportInfo = reportInfo;
    }
}
