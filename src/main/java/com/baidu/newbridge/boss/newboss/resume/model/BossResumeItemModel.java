package com.baidu.newbridge.boss.newboss.resume.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 老板履历列表的一条：一家企业及其在该企业的任职/投资经历
 */
public class BossResumeItemModel implements KeepAttr {
    private String pid;
    private String entName;
    private String entLogo;
    private String entLogoWord;
    /**
     * 履历标签，如"现任"
     */
    private String experienceTag;
    private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabels;
    /**
     * 法定代表人一栏的称谓，为 null 时显示"法定代表人"
     */
    private String personTitle;
    private String legalPerson;
    private String legalPersonId;
    private String regCapital;
    private String startDate;
    private String appointmentPosition;
    private String appointmentStartDate;
    private String appointmentEndDate;
    /**
     * 1、2 为不同的履历状态，其他为第三种
     */
    private Integer experience;
    private Integer relatedRiskNum;
    private String riskDesc;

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

    public String getExperienceTag() {
        return experienceTag;
    }

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getNewLabels() {
        return newLabels;
    }

    public String getPersonTitle() {
        return personTitle;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getAppointmentPosition() {
        return appointmentPosition;
    }

    public String getAppointmentStartDate() {
        return appointmentStartDate;
    }

    public String getAppointmentEndDate() {
        return appointmentEndDate;
    }

    public Integer getExperience() {
        return experience;
    }

    public Integer getRelatedRiskNum() {
        return relatedRiskNum;
    }

    public String getRiskDesc() {
        return riskDesc;
    }
}
