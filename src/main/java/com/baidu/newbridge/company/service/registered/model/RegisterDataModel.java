package com.baidu.newbridge.company.service.registered.model;

import com.baidu.newbridge.utils.KeepAttr;

public class RegisterDataModel implements KeepAttr {
    private DataInfo dataInfo;
    private String entName;
    private String personTitle;
    private double lat;
    private double lng;

    public DataInfo getDataInfo() {
        return dataInfo;
    }

    public String getEntName() {
        return entName;
    }

    public String getPersonTitle() {
        return personTitle;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public static class DataInfo implements KeepAttr {
        private RegisterInfoBasicModel basic;

        public RegisterInfoBasicModel getBasic() {
            return basic;
        }
    }
}
