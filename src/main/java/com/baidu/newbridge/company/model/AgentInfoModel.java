package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AgentInfoModel implements KeepAttr {
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }
}
