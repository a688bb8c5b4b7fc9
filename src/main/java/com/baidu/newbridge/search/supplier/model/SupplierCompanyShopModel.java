package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class SupplierCompanyShopModel implements KeepAttr {
    private CharSequence shopLabel;
    private CharSequence stars;
    private List<SupplierCompanyProModel> serviceProperties;
    private List<SupplierCompanyGoodsModel> goodsList;

    public CharSequence getShopLabel() {
        return shopLabel;
    }

    public CharSequence getStars() {
        return stars;
    }

    public List<SupplierCompanyProModel> getServiceProperties() {
        return serviceProperties;
    }

    public List<SupplierCompanyGoodsModel> getGoodsList() {
        return goodsList;
    }
}
