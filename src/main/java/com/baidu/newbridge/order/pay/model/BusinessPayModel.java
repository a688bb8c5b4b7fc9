package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BusinessPayModel implements KeepAttr {
    private String rightDescPic;
    private List<BusinessPayGoodsData> skuList;

    public String getRightDescPic() {
        return rightDescPic;
    }

    public List<BusinessPayGoodsData> getSkuList() {
        return skuList;
    }
}
