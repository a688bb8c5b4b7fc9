/*
 * Holds one item of a person's intel feed and, through getContentData, turns its change lines,
 * expanded state and link into the DynamicContentData used to display it.
 */
package com.baidu.newbridge.boss.dynamic.model;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.monitor.view.model.DynamicContentData;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class BossDynamicItemModel implements KeepAttr {
    private List<String> changeContentList;
    private String changeDate;
    private String dataType;
    private String intelType;
    private String keyType;
    private String riskLevel;
    /**
     * Expanded state; starts collapsed and is copied into each content object built from this
     * item.
     */
    private boolean open = false;
    private String wiseUrl;

    public List<String> getChangeContentList() {
        return changeContentList;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public DynamicContentData getContentData() {
        // A new object on each call, so changes to it don't reach this model; the expanded state
        // must be changed through setOpen.
        DynamicContentData contentData = new DynamicContentData();
        contentData.setChangeContent(changeContentList);
        contentData.setOpen(open);
        contentData.setSpace(3);
        contentData.setTextSize(12);
        // No line limit, so shown text is not cut by a line count.
        contentData.setMaxLines(Integer.MAX_VALUE);
        contentData.setWiseUrl(wiseUrl);
        // The isEmpty check covers a null list before size() is read; only exactly two entries set
        // the position-change key type, while one or three leave it unset. The model's own keyType
        // field is not passed on.
        if (!ListUtil.isEmpty(changeContentList) && changeContentList.size() == 2) {
            contentData.setKeyType("change_position");
        }
        return contentData;
    }

    public String getDataType() {
        return dataType;
    }

    public String getIntelType() {
        return intelType;
    }

    public String getKeyType() {
        return keyType;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getWiseUrl() {
        return wiseUrl;
    }

    public boolean isOpen() {
        return open;
    }

    public void setChangeContentList(List<String> changeContentList) {
        this.changeContentList = changeContentList;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setIntelType(String intelType) {
        this.intelType = intelType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setWiseUrl(String wiseUrl) {
        this.wiseUrl = wiseUrl;
    }
}
