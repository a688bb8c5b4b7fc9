package com.baidu.newbridge.main.recommend.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 新获融资企业榜单的一行
 */
public class RecommendFinanceModel implements KeepAttr {
    private String pid;
    private String entName;
    private String entLogo;
    private String entLogoWord;
    /**
     * 融资轮次
     */
    private String series;
    /**
     * 全部投资方
     */
    private String investorAll;
    private String financeAmount;
    private String fundingDate;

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

    public String getSeries() {
        return series;
    }

    public String getInvestorAll() {
        return investorAll;
    }

    public String getFinanceAmount() {
        return financeAmount;
    }

    public String getFundingDate() {
        return fundingDate;
    }
}
