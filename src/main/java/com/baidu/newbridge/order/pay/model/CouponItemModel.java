package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.monitor.model.DynamicTagModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CouponItemModel implements KeepAttr {
    private long deadlinetime;
    private boolean ishowdeadline;
    private List<DynamicTagModel> couponinfo;

    public long getDeadlinetime() {
        return deadlinetime;
    }

    public boolean isIshowdeadline() {
        return ishowdeadline;
    }

    public List<DynamicTagModel> getCouponinfo() {
        return couponinfo;
    }
}
