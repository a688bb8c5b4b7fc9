package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 欢迎语中的商品卡片：头图、名称与阶梯价
 */
public class ProductCardModel implements KeepAttr {
    private String headImgUrl;
    private String name;
    private PricesModel prices;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getName() {
        return name;
    }

    public PricesModel getPrices() {
        return prices;
    }

    public static class PricesModel implements KeepAttr {
        private List<PriceModel> list;

        public List<PriceModel> getList() {
            return list;
        }
    }

    public static class PriceModel implements KeepAttr {
        private String price;
        private String num;
        private String unit;

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getUnit() {
            return unit;
        }
    }
}
