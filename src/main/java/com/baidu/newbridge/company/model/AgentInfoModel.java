package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AgentInfoModel implements KeepAttr {
    private CharSequence webUrl;

    public CharSequence getWebUrl() {
        return webUrl;
    }
}
