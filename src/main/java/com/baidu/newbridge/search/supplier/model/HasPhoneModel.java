package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HasPhoneModel implements KeepAttr {
    private boolean hasPhone;

    public boolean isHasPhone() {
        return hasPhone;
    }
}
