package com.baidu.newbridge.search.hotlist.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyHotListItemModel implements KeepAttr {
    private String pid;
    private String logo;
    private String logoWord;
    private String name;
    private String tag;

    public String getPid() {
        return pid;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
