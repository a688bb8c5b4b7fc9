package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 消息中心未读数 /m/userMsgUnreadAjax
 */
public class SysMsgCountModel implements KeepAttr {
    private int count;

    public int getCount() {
        return count;
    }
}
