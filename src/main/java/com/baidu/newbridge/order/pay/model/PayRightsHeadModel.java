package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class PayRightsHeadModel implements KeepAttr {
    private String value;

    public String getValue() {
        return value;
    }
}
