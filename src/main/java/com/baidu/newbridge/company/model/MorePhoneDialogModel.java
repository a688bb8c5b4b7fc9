package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 调起更多电话弹窗时传来的企业信息和埋点信息
 */
public class MorePhoneDialogModel implements KeepAttr {
    private String pid;
    private String entName;
    private String entLogo;
    private String entLogoWord;
    private String openStatus;
    private String entry;
    private String eventName;
    private String pageId;

    public String getPid() {
        return pid;
    }

    public String getEntName() {
        return entName;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getEntry() {
        return entry;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPageId() {
        return pageId;
    }
}
