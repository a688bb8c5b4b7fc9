package com.baidu.newbridge.company.service.registered.model;

import com.baidu.newbridge.utils.KeepAttr;

public class RegisterDataModel implements KeepAttr {
    private String dataInfo;

    public String getDataInfo() {
        return dataInfo;
    }
}
