package com.baidu.newbridge.company.property.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ClueBasicInfoModel implements KeepAttr {
    private String entLogo;
    private String entLogoWord;
    private String entName;
    private String personLogo;
    private String personName;

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getEntName() {
        return entName;
    }

    public String getPersonLogo() {
        return personLogo;
    }

    public String getPersonName() {
        return personName;
    }
}
