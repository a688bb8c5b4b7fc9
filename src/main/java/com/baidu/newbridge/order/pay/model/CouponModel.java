/*
 * Plain data holder for one coupon: an amount with its display text, a list of description lines
 * and a period text. The fields are public and also have getter and setter pairs, so both routes
 * read and write the same values.
 */
package com.baidu.newbridge.order.pay.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class CouponModel implements KeepAttr {
    public String amount;
    public String amountDesc;
    public List<String> couponDesc;
    public String periodDesc;

    public String getAmount() {
        return amount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public List<String> getCouponDesc() {
        return couponDesc;
    }

    public String getPeriodDesc() {
        return periodDesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountDesc(String amountDesc) {
        this.amountDesc = amountDesc;
    }

    public void setCouponDesc(List<String> couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setPeriodDesc(String periodDesc) {
        this.periodDesc = periodDesc;
    }
}
