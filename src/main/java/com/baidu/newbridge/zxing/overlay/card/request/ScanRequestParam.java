package com.baidu.newbridge.zxing.overlay.card.request;

import com.baidu.newbridge.utils.KeepAttr;

public class ScanRequestParam implements KeepAttr {
    private String image;

    public void setImage(String image) {
        this.image = image;
    }
}
