package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class SupplierCompanyShopModel implements KeepAttr {
    private String shopLabel;
    private String stars;
    private List<SupplierCompanyProModel> serviceProperties;
    private List<SupplierCompanyGoodsModel> goodsList;

    public String getShopLabel() {
        return shopLabel;
    }

    public String getStars() {
        return stars;
    }

    public List<SupplierCompanyProModel> getServiceProperties() {
        return serviceProperties;
    }

    public List<SupplierCompanyGoodsModel> getGoodsList() {
        return goodsList;
    }
}
