package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.monitor.model.DynamicTagModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CouponItemModel implements KeepAttr {
    private long deadlinetime;
    private boolean ishowdeadline;
    private List<DynamicTagModel> couponinfo;
    private String couponname;
    private String coupondesc;
    private int discounttype;
    private String discount;
    private String validbegintime;
    private String validendtime;
    private String currentprice;
    private String buttonname;
    private int ishow;
    private String desc;
    /**
     * 本地状态：是否选中、介绍是否展开
     */
    public boolean select;
    private boolean open;

    public long getDeadlinetime() {
        return deadlinetime;
    }

    public boolean isIshowdeadline() {
        return ishowdeadline;
    }

    public List<DynamicTagModel> getCouponinfo() {
        return couponinfo;
    }

    public String getCouponname() {
        return couponname;
    }

    public String getCoupondesc() {
        return coupondesc;
    }

    public int getDiscounttype() {
        return discounttype;
    }

    public String getDiscount() {
        return discount;
    }

    public String getValidbegintime() {
        return validbegintime;
    }

    public String getValidendtime() {
        return validendtime;
    }

    public String getCurrentprice() {
        return currentprice;
    }

    public String getButtonname() {
        return buttonname;
    }

    public int getIshow() {
        return ishow;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
