package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.LinkedHashMap;

/**
 * 榜单项的代表企业
 */
public class FindEntInfoModel implements KeepAttr {
    private String pid;
    private String entName;
    private String entLogo;
    private String entLogoWord;
    private LinkedHashMap<String, SearchCompanyInfoModel.ResultListBean.OpeningBean> labels;
    private String personTitle;
    private String legalPerson;
    private String personId;
    private String startDate;
    private String regAddr;
    private String regCap;
    private String openStatus;
    private String techAuthLevel;
    private String listDate;
    private String listSector;
    private String totPcny;
    private String securitiesIndustry;

    public String getPid() {
        return pid;
    }

    public String getEntName() {
        return entName;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public LinkedHashMap<String, SearchCompanyInfoModel.ResultListBean.OpeningBean> getLabels() {
        return labels;
    }

    public String getPersonTitle() {
        return personTitle;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getPersonId() {
        return personId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getRegAddr() {
        return regAddr;
    }

    public String getRegCap() {
        return regCap;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getTechAuthLevel() {
        return techAuthLevel;
    }

    public String getListDate() {
        return listDate;
    }

    public String getListSector() {
        return listSector;
    }

    public String getTotPcny() {
        return totPcny;
    }

    public String getSecuritiesIndustry() {
        return securitiesIndustry;
    }
}
