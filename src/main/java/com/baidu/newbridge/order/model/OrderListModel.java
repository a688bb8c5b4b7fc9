package com.baidu.newbridge.order.model;

import com.baidu.newbridge.utils.KeepAttr;

public class OrderListModel implements KeepAttr {
    private String name;
    private int type;
    private String version;
    private String periodtrans;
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
    private String activityImg;
    private String activityText;
    private String companyUrl;
    private String activityUrl;
    private String toast;
    private String extraData;
    private String activityCode;
    private String appid;
    private String period;
    private int skuType;
    private int cmsType;
    private int invoiceStatus;
    private String invoiceNum;
    /**
     * 开票列表中的勾选状态（仅本地）
     */
    private transient boolean selected;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getPeriodtrans() {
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

    public String getActivityImg() {
        return activityImg;
    }

    public String getActivityText() {
        return activityText;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getToast() {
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

    public int getSkuType() {
        return skuType;
    }

    public int getCmsType() {
        return cmsType;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
