package com.baidu.newbridge.company.fun.mainperson.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class ComMainPersonItem implements KeepAttr {
    private String logoWord;
    private String logo;
    private String personName;
    private String personId;
    private int compNum;
    private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> labels;
    private String positionTitle;
    private String startDate;
    private String endDate;
    private String subRatio;
    private boolean hasResume;
    private String pid;
    private String shareholderType;
    private String dataId;
    private String detailUrl;

    public String getLogoWord() {
        return logoWord;
    }

    public String getLogo() {
        return logo;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonId() {
        return personId;
    }

    public int getCompNum() {
        return compNum;
    }

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getLabels() {
        return labels;
    }

    public String getPositionTitle() {
        return positionTitle;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getSubRatio() {
        return subRatio;
    }

    public boolean isHasResume() {
        return hasResume;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getShareholderType() {
        return shareholderType;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
