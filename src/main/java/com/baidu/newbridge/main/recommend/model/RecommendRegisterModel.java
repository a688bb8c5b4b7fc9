package com.baidu.newbridge.main.recommend.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 最新注册 / 最新入驻企业榜单的一行
 */
public class RecommendRegisterModel implements KeepAttr {
    private String pid;
    private String entName;
    private String entLogo;
    private String entLogoWord;
    private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabels;
    /**
     * 法人一栏的标题，如“法定代表人”
     */
    private String personTitle;
    private String personId;
    private String legalPerson;
    private String regCapital;
    private String startDate;
    /**
     * null 时不显示监控按钮，0 未监控，其他值已监控
     */
    private Integer isMonitor;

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

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getNewLabels() {
        return newLabels;
    }

    public String getPersonTitle() {
        return personTitle;
    }

    public String getPersonId() {
        return personId;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer isMonitor() {
        return isMonitor;
    }

    public void setMonitor(Integer monitor) {
        this.isMonitor = monitor;
    }
}
