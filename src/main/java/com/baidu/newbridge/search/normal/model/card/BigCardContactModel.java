package com.baidu.newbridge.search.normal.model.card;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BigCardContactModel implements KeepAttr {
    private List<CompanyInfoModel.PhoneInfoItem> phoneinfo;
    private List<CompanyInfoModel.EmailInfo> emailinfo;
    private String telephone;
    private int phonecount;
    private CompanyInfoModel.GeoInfoItem geoInfo;
    private String addr;

    public List<CompanyInfoModel.PhoneInfoItem> getPhoneinfo() {
        return phoneinfo;
    }

    public List<CompanyInfoModel.EmailInfo> getEmailinfo() {
        return emailinfo;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getPhonecount() {
        return phonecount;
    }

    public CompanyInfoModel.GeoInfoItem getGeoInfo() {
        return geoInfo;
    }

    public String getAddr() {
        return addr;
    }
}
