package com.baidu.newbridge.search.supplier.model.detail;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class SupplierDetailGoodsItemModel implements KeepAttr {
    private String pid;
    private List<String> imageUrls;
    private boolean hasVideo;
    private String productName;
    private String minPrice;
    private List<String> keyWords;
    private List<String> labels;
    private String productId;
    private List<SupplierGoodsAttributeModel> attributes;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public String getProductName() {
        return productName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public List<String> getKeyWords() {
        return keyWords;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getProductId() {
        return productId;
    }

    public List<SupplierGoodsAttributeModel> getAttributes() {
        return attributes;
    }
}
