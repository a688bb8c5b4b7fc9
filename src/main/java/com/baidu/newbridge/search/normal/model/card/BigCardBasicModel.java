package com.baidu.newbridge.search.normal.model.card;

import com.baidu.newbridge.utils.KeepAttr;

public class BigCardBasicModel implements KeepAttr {
    private String personLogo;
    private String personLogoWord;
    private String legalPerson;
    private String personId;
    private String regCapital;

    public String getPersonLogo() {
        return personLogo;
    }

    public String getPersonLogoWord() {
        return personLogoWord;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getPersonId() {
        return personId;
    }

    public String getRegCapital() {
        return regCapital;
    }
}
