package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BusinessPayModel implements KeepAttr {
    private String rightDescPic;
    private List<String> skuList;

    public String getRightDescPic() {
        return rightDescPic;
    }

    public List<String> getSkuList() {
        return skuList;
    }
}
