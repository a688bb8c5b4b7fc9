package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 店铺卡片
 */
public class AiBotShopModel implements KeepAttr {
    private String entName;
    private String entLogo;
    private String entLogoWord;
    private String district;
    private String categories;
    private List<AiBotShopModel.GoodsModel> goods;

    public String getEntName() {
        return entName;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getDistrict() {
        return district;
    }

    public String getCategories() {
        return categories;
    }

    public List<AiBotShopModel.GoodsModel> getGoods() {
        return goods;
    }

    public static class GoodsModel implements KeepAttr {
        private String name;
        private String imgUrl;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
