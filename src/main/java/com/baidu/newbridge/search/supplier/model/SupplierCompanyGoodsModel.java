package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class SupplierCompanyGoodsModel implements KeepAttr {
    private String productName;
    private String minPrice;
    private List<String> imageUrls;
    private String imageUrl;
    private String name;
    private String productId;
    private String jumpUrl;
    private String pid;

    public String getProductName() {
        return productName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getPid() {
        return pid;
    }
}
