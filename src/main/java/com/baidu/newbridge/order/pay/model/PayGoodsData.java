package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class PayGoodsData implements KeepAttr {
    private int displaytype;
    private int index;
    private boolean select;
    private int ishow;
    private int type;
    private String label;
    private String tickname;
    private String perioddesc;
    private CouponItemModel selectCoupon;
    private String strcurrentprice;
    private int isshoworiginalprice;
    private String stroriginalprice;
    private String desc;
    private String actPaidPopupImg;
    private String actPaidPopupJumpUrl;
    private String paidGuideUrl;
    private String contextAddress;
    private int skuType;
    private List<CouponItemModel> couponlist;
    private List<String> selectCouponList;
    private String buttonname;
    private String duiGong;
    private String renewdesc;
    private String renewInfo;
    private String renewDescColor;
    private String contactUrl;
    private PayRightsModel rights;
    private String bottomDeadlineDescNew;
    private String bottomDeadline;
    private String orderid;
    private String activityCode;
    private int appid;
    private int period;

    public int getDisplaytype() {
        return displaytype;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIshow() {
        return ishow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public String getTickname() {
        return tickname;
    }

    public void setTickname(String tickname) {
        this.tickname = tickname;
    }

    public String getPerioddesc() {
        return perioddesc;
    }

    public void setPerioddesc(String perioddesc) {
        this.perioddesc = perioddesc;
    }

    public CouponItemModel getSelectCoupon() {
        return selectCoupon;
    }

    public String getStrcurrentprice() {
        return strcurrentprice;
    }

    public int getIsshoworiginalprice() {
        return isshoworiginalprice;
    }

    public String getStroriginalprice() {
        return stroriginalprice;
    }

    public String getDesc() {
        return desc;
    }

    public String getActPaidPopupImg() {
        return actPaidPopupImg;
    }

    public String getActPaidPopupJumpUrl() {
        return actPaidPopupJumpUrl;
    }

    public String getPaidGuideUrl() {
        return paidGuideUrl;
    }

    public String getContextAddress() {
        return contextAddress;
    }

    public void setContextAddress(String contextAddress) {
        this.contextAddress = contextAddress;
    }

    public int getSkuType() {
        return skuType;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public List<CouponItemModel> getCouponlist() {
        return couponlist;
    }

    public String getBottomDeadlineDescNew() {
        return bottomDeadlineDescNew;
    }

    public String getBottomDeadline() {
        return bottomDeadline;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSelectCoupon(CouponItemModel selectCoupon) {
        this.selectCoupon = selectCoupon;
    }

    public String getButtonname() {
        return buttonname;
    }

    public String getDuiGong() {
        return duiGong;
    }

    public String getRenewdesc() {
        return renewdesc;
    }

    public String getRenewInfo() {
        return renewInfo;
    }

    public String getRenewDescColor() {
        return renewDescColor;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public PayRightsModel getRights() {
        return rights;
    }

    public void setSelectCouponList(List<String> selectCouponList) {
        this.selectCouponList = selectCouponList;
    }
}
