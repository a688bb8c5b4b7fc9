package com.baidu.newbridge.search.hotlist.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PersonHotListItemModel implements KeepAttr {
    private String personId;
    private String logo;
    private String logoWord;
    private String personName;
    private String tag;

    public String getPersonId() {
        return personId;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getPersonName() {
        return personName;
    }

    public String getTag() {
        return tag;
    }
}
