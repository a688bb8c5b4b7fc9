package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossInfoModel implements KeepAttr {
    private String logo;
    private String logoWord;
    private String personName;

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getPersonName() {
        return personName;
    }

    public static class PersonHeadModel implements KeepAttr {
    }

    public static class PersonIntroductionItem implements KeepAttr {
    }
}
