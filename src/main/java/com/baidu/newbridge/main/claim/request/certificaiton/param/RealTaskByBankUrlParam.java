package com.baidu.newbridge.main.claim.request.certificaiton.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 提交银行对公认证
 */
public class RealTaskByBankUrlParam implements KeepAttr {
    private String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }
}
