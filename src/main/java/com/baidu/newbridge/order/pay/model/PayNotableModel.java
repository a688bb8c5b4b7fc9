package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class PayNotableModel implements KeepAttr {
    private List<PayNotableItemModel> pvipRights;
    private List<PayNotableItemModel> svipRights;

    public List<PayNotableItemModel> getPvipRights() {
        return pvipRights;
    }

    public List<PayNotableItemModel> getSvipRights() {
        return svipRights;
    }
}
