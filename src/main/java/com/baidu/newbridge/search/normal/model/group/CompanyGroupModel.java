package com.baidu.newbridge.search.normal.model.group;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyGroupModel implements KeepAttr {
    private String pid;
    private String groupLogo;
    private String groupLogoWord;
    private String groupName;
    private String companyName;
    private String memberCount;

    public String getPid() {
        return pid;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getGroupLogoWord() {
        return groupLogoWord;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMemberCount() {
        return memberCount;
    }
}
