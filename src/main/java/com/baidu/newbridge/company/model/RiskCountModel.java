package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

public class RiskCountModel implements KeepAttr {
    private SVipLimitModel limitForward;

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }
}
