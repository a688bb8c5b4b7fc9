package com.baidu.newbridge.linksearch.model;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 链路检索的一条：网站、主办单位（pid 为空时不可点）、法人（personId 为空时不可点）、备案信息；
 * 文本字段可带 &lt;em&gt; 高亮标签。prinType 1 企业，2 个人
 */
public class LinkSearchItemModel implements KeepAttr {
    private String siteName;
    private List<String> siteUrl;
    private List<String> domainName;
    private String entName;
    private String pid;
    private String legalPerson;
    private String personId;
    private List<CompanyInfoModel.PhoneInfoItem> phoneinfo;
    private List<CompanyInfoModel.EmailInfo> emailinfo;
    private String recordTime;
    private String icpNo;
    private String openStatus;
    private int prinType;

    public String getSiteName() {
        return siteName;
    }

    public List<String> getSiteUrl() {
        return siteUrl;
    }

    public List<String> getDomainName() {
        return domainName;
    }

    public String getEntName() {
        return entName;
    }

    public String getPid() {
        return pid;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getPersonId() {
        return personId;
    }

    public List<CompanyInfoModel.PhoneInfoItem> getPhoneinfo() {
        return phoneinfo;
    }

    public List<CompanyInfoModel.EmailInfo> getEmailinfo() {
        return emailinfo;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getIcpNo() {
        return icpNo;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public int getPrinType() {
        return prinType;
    }
}
