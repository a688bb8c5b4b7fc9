package com.baidu.newbridge.utils.user;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 账户信息，由 DataManger 以 SPAndMemorySave 保存
 */
public class AccountInfo implements KeepAttr {

    private String userIcon;

    public String getUserIcon() {
        return userIcon;
    }
}
