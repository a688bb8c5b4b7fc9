package com.baidu.newbridge.zxing.overlay.ai.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BarProductModel implements KeepAttr {
    private String productName;
    private String imageUrl;
    private String price;
    private String netContent;
    private String netContentUomcode;
    private String additionalTradeItemDescription;

    public String getProductName() {
        return productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getNetContent() {
        return netContent;
    }

    public String getNetContentUomcode() {
        return netContentUomcode;
    }

    public String getAdditionalTradeItemDescription() {
        return additionalTradeItemDescription;
    }
}
