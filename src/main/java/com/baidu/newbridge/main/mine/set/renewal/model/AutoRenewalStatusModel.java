package com.baidu.newbridge.main.mine.set.renewal.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 会员自动续费的签约状态，1 为已签约
 */
public class AutoRenewalStatusModel implements KeepAttr {
    private int signStatus;

    public int getSignStatus() {
        return signStatus;
    }
}
