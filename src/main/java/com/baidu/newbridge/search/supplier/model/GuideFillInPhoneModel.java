package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;

public class GuideFillInPhoneModel implements KeepAttr {
    private int zitiPhoneNum;
    private int zitiGoodsNum;

    public int getZitiPhoneNum() {
        return zitiPhoneNum;
    }

    public int getZitiGoodsNum() {
        return zitiGoodsNum;
    }
}
