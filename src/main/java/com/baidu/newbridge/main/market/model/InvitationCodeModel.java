package com.baidu.newbridge.main.market.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 邀请码对应的邀请人
 */
public class InvitationCodeModel implements KeepAttr {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
