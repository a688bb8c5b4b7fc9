package com.baidu.newbridge.order.model;

import com.baidu.newbridge.utils.KeepAttr;

public class OrderListModel implements KeepAttr {
    private String name;
    private String type;
    private String version;
    private CharSequence periodtrans;
    private String orderid;
    private String ordertime;
    private String startefftime;
    private String endefftime;
    private String companyName;
    private String countryName;
    private String strprice;
    private int statusCode;
    private String status;
    private boolean renew;
    private CharSequence activityImg;
    private CharSequence activityText;
    private String companyUrl;
    private String activityUrl;
    private CharSequence toast;
    private String extraData;
    private String activityCode;
    private String appid;
    private String period;
    private String skuType;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public CharSequence getPeriodtrans() {
        return periodtrans;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getStartefftime() {
        return startefftime;
    }

    public String getEndefftime() {
        return endefftime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getStrprice() {
        return strprice;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatus() {
        return status;
    }

    public boolean isRenew() {
        return renew;
    }

    public CharSequence getActivityImg() {
        return activityImg;
    }

    public CharSequence getActivityText() {
        return activityText;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public CharSequence getToast() {
        return toast;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getAppid() {
        return appid;
    }

    public String getPeriod() {
        return period;
    }

    public String getSkuType() {
        return skuType;
    }
}
