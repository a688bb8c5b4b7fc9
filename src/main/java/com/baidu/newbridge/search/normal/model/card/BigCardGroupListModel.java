package com.baidu.newbridge.search.normal.model.card;

import com.baidu.newbridge.utils.KeepAttr;

public class BigCardGroupListModel implements KeepAttr {
    private String compLogo;
    private String compLogoWord;
    private String compName;
    private String name;
    private String regCapital;
    private String pid;

    public String getCompLogo() {
        return compLogo;
    }

    public String getCompLogoWord() {
        return compLogoWord;
    }

    public String getCompName() {
        return compName;
    }

    public String getName() {
        return name;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getPid() {
        return pid;
    }
}
