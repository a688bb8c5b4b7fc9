package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BottomDescRightModel implements KeepAttr {
    private List<PayRightsBodyModel> listBody;
    private String title;
    private List<PayRightsHeadModel> listHeader;

    public List<PayRightsBodyModel> getListBody() {
        return listBody;
    }

    public String getTitle() {
        return title;
    }

    public List<PayRightsHeadModel> getListHeader() {
        return listHeader;
    }
}
