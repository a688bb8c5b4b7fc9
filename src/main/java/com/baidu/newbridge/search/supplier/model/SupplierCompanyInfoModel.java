package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class SupplierCompanyInfoModel implements KeepAttr {
    private String pid;
    private String isClaim;
    private String entName;
    private String queryStr;
    private String entLogo;
    private String logoWord;
    private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> labels;
    private boolean hasPhone;
    private String location;
    private String regCap;
    private String startDate;
    private String startYears;
    private List<String> compMajor;
    private List<SupplierCompanyShopModel> shopData;
    private String scope;
    private String recommendReason;
    private List<String> searchWords;

    public String getPid() {
        return pid;
    }

    public String getIsClaim() {
        return isClaim;
    }

    public String getEntName() {
        return entName;
    }

    public String getQueryStr() {
        return queryStr;
    }

    public void setQueryStr(String queryStr) {
        this.queryStr = queryStr;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getLabels() {
        return labels;
    }

    public boolean isHasPhone() {
        return hasPhone;
    }

    public String getLocation() {
        return location;
    }

    public String getRegCap() {
        return regCap;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartYears() {
        return startYears;
    }

    public List<String> getCompMajor() {
        return compMajor;
    }

    public List<SupplierCompanyShopModel> getShopData() {
        return shopData;
    }

    public String getScope() {
        return scope;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public List<String> getSearchWords() {
        return searchWords;
    }

    public void setSearchWords(List<String> searchWords) {
        this.searchWords = searchWords;
    }
}
