package com.baidu.newbridge.search.normal.model.card;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BigCardContactModel implements KeepAttr {
    private List<PhoneInfoItem> phoneinfo;
    private List<EmailInfo> emailinfo;
    private String telephone;
    private int phonecount;
    private CompanyInfoModel.GeoInfoItem geoInfo;
    private String addr;

    public List<PhoneInfoItem> getPhoneinfo() {
        return phoneinfo;
    }

    public List<EmailInfo> getEmailinfo() {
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

    public static class EmailInfo implements KeepAttr {
    }

    public static class PhoneInfoItem implements KeepAttr {
    }
}
