package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class RefreshCompanyInfoParam implements KeepAttr {
    private String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }
}
