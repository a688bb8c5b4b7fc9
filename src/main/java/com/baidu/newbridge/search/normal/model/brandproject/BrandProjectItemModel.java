package com.baidu.newbridge.search.normal.model.brandproject;

import com.baidu.newbridge.utils.KeepAttr;

public class BrandProjectItemModel implements KeepAttr {
    private String type;
    private String entLogo;
    private String entLogoWord;
    private String name;
    private String brief;
    private String entName;
    private String projectBrandFrom;
    private String startDate;
    private String mainCompany;
    private String memberCount;
    private String investorCount;
    private String fundCnt;
    private String investEventCnt;
    private String linkUrl;
    private String gid;
    private String groupName;

    public String getType() {
        return type;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getEntName() {
        return entName;
    }

    public String getProjectBrandFrom() {
        return projectBrandFrom;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getMainCompany() {
        return mainCompany;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getInvestorCount() {
        return investorCount;
    }

    public String getFundCnt() {
        return fundCnt;
    }

    public String getInvestEventCnt() {
        return investEventCnt;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getGid() {
        return gid;
    }

    public String getGroupName() {
        return groupName;
    }
}
