package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.order.pay.view.business.coupon.model.BusinessCouponItemModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BusinessPayGoodsData implements KeepAttr {
    private boolean agreeCheck;
    private String userCouponCode;
    private boolean autoPay;
    private List<BusinessCouponItemModel> couponList;
    private String payPrice;
    private boolean disable;
    private String prodName;
    private String label;
    private String description;
    private boolean select;
    private String originPrice;
    private int discountTime;
    private String discountNotice;
    private String effectiveTimeStr;
    private String renewDesc;
    private String renewInfo;

    public boolean isAgreeCheck() {
        return agreeCheck;
    }

    public void setAgreeCheck(boolean agreeCheck) {
        this.agreeCheck = agreeCheck;
    }

    public void setUserCouponCode(String userCouponCode) {
        this.userCouponCode = userCouponCode;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    public List<BusinessCouponItemModel> getCouponList() {
        return couponList;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public boolean isDisable() {
        return disable;
    }

    public String getProdName() {
        return prodName;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public int getDiscountTime() {
        return discountTime;
    }

    public String getDiscountNotice() {
        return discountNotice;
    }

    public String getEffectiveTimeStr() {
        return effectiveTimeStr;
    }

    public String getRenewDesc() {
        return renewDesc;
    }

    public String getRenewInfo() {
        return renewInfo;
    }
}
