package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CentralItemModel implements KeepAttr {
    private List<PayRightsItemModel> rightsList;
    private String titleImg;
    private String rightsCount;
    private String rightsName;
    private String title;

    public List<PayRightsItemModel> getRightsList() {
        return rightsList;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getRightsCount() {
        return rightsCount;
    }

    public String getRightsName() {
        return rightsName;
    }

    public String getTitle() {
        return title;
    }
}
