package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 提交邀请码的结果
 */
public class InviteCodeModel implements KeepAttr {
    private String successMsg;

    public String getSuccessMsg() {
        return successMsg;
    }
}
