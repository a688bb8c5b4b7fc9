package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossPartnerModel implements KeepAttr {
    private String personId;
    private String logo;
    private String logoWord;
    private String personName;
    private String entName;
    private int coTimes;
    private BossPartnerAbstractModel partnerAbstract;
    private boolean showMore;

    public String getPersonId() {
        return personId;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getPersonName() {
        return personName;
    }

    public String getEntName() {
        return entName;
    }

    public int getCoTimes() {
        return coTimes;
    }

    public BossPartnerAbstractModel getPartnerAbstract() {
        return partnerAbstract;
    }

    public void setPartnerAbstract(BossPartnerAbstractModel partnerAbstract) {
        this.partnerAbstract = partnerAbstract;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
