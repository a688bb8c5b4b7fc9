/*
 * Carries the data for one company's large card: flags, name, logo and status strings, plus nested
 * models and lists for basic info, group, shareholders, personnel, risk, contact, finance,
 * directors and nav entries. Every field is public and also has a getter and setter that read or
 * write it directly, with no checks, copying or defaults, so both paths see the same value. Unset
 * references stay null and unset int fields read 0. The shareholder and personnel totals are
 * separate fields and are not derived from their lists.
 */
package com.baidu.newbridge.search.normal.model.card;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * Nothing in this class creates the nested models or lists, so callers must null-check each one
 * before use.
 */
public class BigCardModel implements KeepAttr {
    /**
     * Kept as a plain String; no format or non-empty check is applied on set or get.
     */
    public String pid;

    /**
     * 是否可认领，0不可认领，1可认领
     */
    public int isClaim;

    /**
     * 是否被关注，0没有关注，1被关注
     */
    public int isMonitor;

    /**
     * 公司名称
     */
    public String entName;

    /**
     * 公司LOGO大图
     */
    public String entLogo;

    /**
     * LOGO如何没有大图，会自动有一个Logo字显示
     */
    public String entLogoWord;

    /**
     * 成立时间,ex: 2003年
     */
    public String startDate;

    /**
     * 开业状态，ex: 存续
     */
    public String openStatus;

    /**
     * 视频地址
     */
    public String videopath;

    /**
     * 工商标签
     */
    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabels;

    /**
     * 扁平化的基础信息
     */
    public BigCardBasicModel basic;

    /**
     * Group data in its own model; it holds null until set.
     */
    public BigCardGroupModel group;

    /**
     * 股东列表
     */
    public List<BigCardShareHolderModel> shareholders;

    /**
     * 股东总数
     */
    public int shareholderTotal;

    /**
     * 主要人员总数
     */
    public int personnelTotal;

    /**
     * 主要人员
     */
    public List<BigCardPersonnelModel> personnel;

    /**
     * 风险
     */
    public BigCardRiskModel risk;

    /**
     * 联系方式
     */
    public BigCardContactModel contactInfo;

    /**
     * 指标
     */
    public List<BigCardFinanceModel> finance;

    /**
     * Held by reference like the other lists, so changes made to the list returned by getDirectors
     * show in this card.
     */
    public List<BigCardDirectorsModel> directors;

    public List<BigCardNavModel> nav;

    public BigCardBasicModel getBasic() {
        return basic;
    }

    public BigCardContactModel getContactInfo() {
        return contactInfo;
    }

    public List<BigCardDirectorsModel> getDirectors() {
        return directors;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getEntName() {
        return entName;
    }

    public List<BigCardFinanceModel> getFinance() {
        return finance;
    }

    public BigCardGroupModel getGroup() {
        return group;
    }

    /**
     * Returns the raw flag; 1 means claimable per the field's note, and 0 is also what a never-set
     * card returns, so unset and not claimable look the same.
     */
    public int getIsClaim() {
        return isClaim;
    }

    public int getIsMonitor() {
        return isMonitor;
    }

    public List<BigCardNavModel> getNav() {
        return nav;
    }

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getNewLabels() {
        return newLabels;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public List<BigCardPersonnelModel> getPersonnel() {
        return personnel;
    }

    /**
     * Stored apart from the personnel list and never checked against it, so a total of 12 with 3
     * listed entries is kept as given.
     */
    public int getPersonnelTotal() {
        return personnelTotal;
    }

    public String getPid() {
        return pid;
    }

    public BigCardRiskModel getRisk() {
        return risk;
    }

    /**
     * Like the personnel total, this is not tied to the size of the shareholders list.
     */
    public int getShareholderTotal() {
        return shareholderTotal;
    }

    public List<BigCardShareHolderModel> getShareholders() {
        return shareholders;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setBasic(BigCardBasicModel basic) {
        this.basic = basic;
    }

    public void setContactInfo(BigCardContactModel contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setDirectors(List<BigCardDirectorsModel> directors) {
        this.directors = directors;
    }

    public void setEntLogo(String entLogo) {
        this.entLogo = entLogo;
    }

    public void setEntLogoWord(String entLogoWord) {
        this.entLogoWord = entLogoWord;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setFinance(List<BigCardFinanceModel> finance) {
        this.finance = finance;
    }

    public void setGroup(BigCardGroupModel group) {
        this.group = group;
    }

    /**
     * Stores any int without checking it against the 0/1 range noted on the field.
     */
    public void setIsClaim(int isClaim) {
        this.isClaim = isClaim;
    }

    public void setIsMonitor(int isMonitor) {
        this.isMonitor = isMonitor;
    }

    public void setNav(List<BigCardNavModel> nav) {
        this.nav = nav;
    }

    public void setNewLabels(List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabels) {
        this.newLabels = newLabels;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public void setPersonnel(List<BigCardPersonnelModel> personnel) {
        this.personnel = personnel;
    }

    public void setPersonnelTotal(int personnelTotal) {
        this.personnelTotal = personnelTotal;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRisk(BigCardRiskModel risk) {
        this.risk = risk;
    }

    public void setShareholderTotal(int shareholderTotal) {
        this.shareholderTotal = shareholderTotal;
    }

    public void setShareholders(List<BigCardShareHolderModel> shareholders) {
        this.shareholders = shareholders;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }
}
