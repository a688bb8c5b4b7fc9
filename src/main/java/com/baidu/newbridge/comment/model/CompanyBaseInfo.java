package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyBaseInfo implements KeepAttr {
    private String pid;
    private String entLogo;
    private String entLogoWord;
    private String entName;

    public String getPid() {
        return pid;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getEntName() {
        return entName;
    }
}
