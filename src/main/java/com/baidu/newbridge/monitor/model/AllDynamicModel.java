/*
 * Holds one entry of a dynamics feed: a change with its date, logos, risk level and type, change
 * lines, key type and a URL. Setters fill the fields. On its first call, getDynamicContentData
 * copies changeContent, keyType and wiseUrl into a new display object and caches it. setOpen acts
 * only on that cached object, so it has no effect until getDynamicContentData or
 * setDynamicContentData has supplied one.
 */
package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.monitor.view.model.DynamicContentData;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class AllDynamicModel implements KeepAttr {

    private String changeDate;
    private String dataType;
    private String entLogo;
    private String entLogoWord;
    private String levelColor;
    private String name;
    private String personId;
    private String personLogo;
    private String pid;
    private String riskLevel;
    private int riskType;
    private List<String> changeContent;
    /**
     * Marked transient, so serializers that honor the modifier skip it; after such a round trip it
     * is null and getDynamicContentData builds it again.
     */
    private transient DynamicContentData dynamicContentData;
    private String keyType;
    private String wiseUrl;

    public String getChangeDate() {
        return changeDate;
    }

    public String getDataType() {
        return dataType;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public String getName() {
        return name;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonLogo() {
        return personLogo;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public List<String> getChangeContent() {
        return changeContent;
    }

    /**
     * Builds the display object only while the field is null and returns the same instance
     * afterwards, so later calls to setChangeContent, setKeyType or setWiseUrl do not reach it. It
     * starts with open false, text size 12 and span type 3.
     */
    public DynamicContentData getDynamicContentData() {
        if (dynamicContentData == null) {
            dynamicContentData = new DynamicContentData();
            dynamicContentData.setChangeContent(changeContent);
            dynamicContentData.setOpen(false);
            dynamicContentData.setKeyType(keyType);
            dynamicContentData.setWiseUrl(wiseUrl);
            dynamicContentData.setTextSize(12);
            dynamicContentData.setSpanType(3);
        }
        return dynamicContentData;
    }

    /**
     * Ignored while no display object exists, so an open state set here is not kept for one built
     * later.
     */
    public void setOpen(boolean open) {
        if (dynamicContentData == null) {
            return;
        }
        dynamicContentData.setOpen(open);
    }

    public void setChangeContent(List<String> changeContent) {
        this.changeContent = changeContent;
    }

    public String getKeyType() {
        return keyType;
    }

    public String getWiseUrl() {
        return wiseUrl;
    }

    public int getRiskType() {
        return riskType;
    }

    public void setRiskType(int riskType) {
        this.riskType = riskType;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setEntLogo(String entLogo) {
        this.entLogo = entLogo;
    }

    public void setEntLogoWord(String entLogoWord) {
        this.entLogoWord = entLogoWord;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonLogo(String personLogo) {
        this.personLogo = personLogo;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    /**
     * Replaces the cached display object; passing null makes the next getDynamicContentData
     * rebuild it from the current fields.
     */
    public void setDynamicContentData(DynamicContentData dynamicContentData) {
        this.dynamicContentData = dynamicContentData;
    }

    public void setWiseUrl(String wiseUrl) {
        this.wiseUrl = wiseUrl;
    }
}
