package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CheckPhoneCallStatusModel implements KeepAttr {
    private int status;

    public int getStatus() {
        return status;
    }
}
