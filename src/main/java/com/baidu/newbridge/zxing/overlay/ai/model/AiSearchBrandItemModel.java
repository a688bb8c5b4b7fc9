package com.baidu.newbridge.zxing.overlay.ai.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 识图得到的一个品牌及其所属企业；网格展示时两个品牌一行，nextItem 为同一行的第二个（本地设置）
 */
public class AiSearchBrandItemModel implements KeepAttr, IAiSearchModel {
    private String name;
    private String engName;
    private String logo;
    private String logoWord;
    private String brief;
    private String birthLand;
    private String startYear;
    private String entName;
    private String entLogo;
    private String pid;
    private String detailUrl;
    private String appJumpUrl;
    private transient AiSearchBrandItemModel nextItem;

    public String getName() {
        return name;
    }

    public String getEngName() {
        return engName;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getBrief() {
        return brief;
    }

    public String getBirthLand() {
        return birthLand;
    }

    public String getStartYear() {
        return startYear;
    }

    public String getEntName() {
        return entName;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getPid() {
        return pid;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public AiSearchBrandItemModel getNextItem() {
        return nextItem;
    }

    public void setNextItem(AiSearchBrandItemModel nextItem) {
        this.nextItem = nextItem;
    }
}
