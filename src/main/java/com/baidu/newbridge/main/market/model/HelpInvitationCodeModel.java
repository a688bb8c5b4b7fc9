package com.baidu.newbridge.main.market.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 助力邀请码弹窗内容
 */
public class HelpInvitationCodeModel implements KeepAttr {
    private String title;
    private String desc;
    private String invitecode;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getInvitecode() {
        return invitecode;
    }
}
