package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class PayRecallModel implements KeepAttr {
    private List<CouponModel> couponList;
    private List<TitleModel> title;
    private String popUpdesc;
    private String buttonName;
    private PayGoodsData goodInfo;

    public List<CouponModel> getCouponList() {
        return couponList;
    }

    public List<TitleModel> getTitle() {
        return title;
    }

    public String getPopUpdesc() {
        return popUpdesc;
    }

    public String getButtonName() {
        return buttonName;
    }

    public PayGoodsData getGoodInfo() {
        return goodInfo;
    }

    public static class TitleModel implements KeepAttr {
        private String colour;
        private String text;

        public String getColour() {
            return colour;
        }

        public String getText() {
            return text;
        }
    }
}
