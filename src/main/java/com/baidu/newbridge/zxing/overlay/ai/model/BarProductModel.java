package com.baidu.newbridge.zxing.overlay.ai.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BarProductModel implements KeepAttr {
    private String productName;
    private String imageUrl;
    private CharSequence price;
    private CharSequence netContent;
    private void netContentUomcode;
    private CharSequence additionalTradeItemDescription;

    public String getProductName() {
        return productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public CharSequence getPrice() {
        return price;
    }

    public CharSequence getNetContent() {
        return netContent;
    }

    public void getNetContentUomcode() {
        return netContentUomcode;
    }

    public CharSequence getAdditionalTradeItemDescription() {
        return additionalTradeItemDescription;
    }
}
