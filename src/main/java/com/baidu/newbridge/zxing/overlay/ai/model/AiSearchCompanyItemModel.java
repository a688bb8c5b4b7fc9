package com.baidu.newbridge.zxing.overlay.ai.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class AiSearchCompanyItemModel implements KeepAttr, IAiSearchModel {
    private String entLogo;
    private String entLogoWord;
    private String videoPath;
    private String entName;
    private String legalPerson;
    private String personId;
    private String startDate;
    private String regCap;
    private int isHkComp;
    private String personTitle;
    private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabels;
    private String isMonitor;
    private String appJumpUrl;
    private String pid;

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getEntName() {
        return entName;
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

    public String getRegCap() {
        return regCap;
    }

    public int getIsHkComp() {
        return isHkComp;
    }

    public String getPersonTitle() {
        return personTitle;
    }

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getNewLabels() {
        return newLabels;
    }

    public String getIsMonitor() {
        return isMonitor;
    }

    public void setIsMonitor(String isMonitor) {
        this.isMonitor = isMonitor;
    }

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public String getPid() {
        return pid;
    }
}
