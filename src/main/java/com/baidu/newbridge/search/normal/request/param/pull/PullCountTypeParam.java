package com.baidu.newbridge.search.normal.request.param.pull;

import com.baidu.newbridge.utils.KeepAttr;

public class PullCountTypeParam implements KeepAttr {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
