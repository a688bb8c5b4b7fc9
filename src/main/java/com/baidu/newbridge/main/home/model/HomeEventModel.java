/*
 * Holds one home event record as seven string fields with plain getters and setters; nothing is
 * parsed or checked, so fundingDate keeps whatever text it was given.
 */
package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * Has no constructor of its own, so every field starts as null until its setter runs.
 */
public class HomeEventModel implements KeepAttr {

    private String entLogoWord;
    private String entName;
    /**
     * Kept as text rather than a date type, so the reader must handle any date format.
     */
    private String fundingDate;
    private String series;
    private String investor;
    private String pid;
    private String entLogo;

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public void setEntLogoWord(String entLogoWord) {
        this.entLogoWord = entLogoWord;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getFundingDate() {
        return fundingDate;
    }

    public void setFundingDate(String fundingDate) {
        this.fundingDate = fundingDate;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public void setEntLogo(String entLogo) {
        this.entLogo = entLogo;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
