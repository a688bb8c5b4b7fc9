package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BottomDescModel implements KeepAttr {
    private BottomDescRightModel pvipRightsList;
    private BottomDescRightModel svipRightsList;

    public BottomDescRightModel getPvipRightsList() {
        return pvipRightsList;
    }

    public BottomDescRightModel getSvipRightsList() {
        return svipRightsList;
    }
}
