package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 感兴趣企业的一项
 */
public class HomeCompanyModel implements KeepAttr {
    private String pid;
    private String entName;
    private String entLogo;
    private String entLogoWord;
    private String tipsTitle;
    private int isMonitor;
    private SelfIntelData selfIntelData;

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

    public String getTipsTitle() {
        return tipsTitle;
    }

    public int getIsMonitor() {
        return isMonitor;
    }

    public void setIsMonitor(int isMonitor) {
        this.isMonitor = isMonitor;
    }

    public SelfIntelData getSelfIntelData() {
        return selfIntelData;
    }

    /**
     * 企业最新变更
     */
    public static class SelfIntelData implements KeepAttr {
        private String changeContent;

        public String getChangeContent() {
            return changeContent;
        }
    }
}
