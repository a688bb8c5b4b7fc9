package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 欢迎语：文案、输入提示、快捷选项、商品与店铺卡片
 */
public class WSResultHello implements KeepAttr {
    private String content;
    private String hint;
    private List<WSOptionsV2Model> optionsV2;
    private List<WSOptionsV2Model> bottomOptions;
    private ProductCardModel productCard;
    private AiBotShopModel shopData;

    public String getContent() {
        return content;
    }

    public String getHint() {
        return hint;
    }

    public List<WSOptionsV2Model> getOptionsV2() {
        return optionsV2;
    }

    public List<WSOptionsV2Model> getBottomOptions() {
        return bottomOptions;
    }

    public ProductCardModel getProductCard() {
        return productCard;
    }

    public AiBotShopModel getShopData() {
        return shopData;
    }
}
