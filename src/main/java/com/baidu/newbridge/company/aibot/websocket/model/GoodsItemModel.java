package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 商品卡片中的一件商品
 */
public class GoodsItemModel implements KeepAttr {
    private String name;
    private String imgUrl;
    private String iconText;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIconText() {
        return iconText;
    }
}
