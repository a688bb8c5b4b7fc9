/*
 * Holds one enterprise entry from a map area search result as a plain data object. Every field is
 * public and has a getter and setter that read or write it directly, with no validation, copying
 * or derived values. When JSON is parsed into it with Gson, keys bind to fields by their Java
 * names, except the location object, which comes from the key map_location. Keys missing from the
 * JSON leave object fields null and the int flag at 0.
 */
package com.baidu.newbridge.location.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapSearchAoiEntListItemModel implements KeepAttr {
    /**
     * Every field is public, so code may bypass the accessors; changing a field's name also
     * changes the JSON key Gson matches, unless an annotation like the one on mapLocation pins it.
     */
    public String bid;
    public String district;
    public String domicile;
    public String entLogo;
    public String entName;
    public String entType;
    public String industry;
    public String industryCode1;
    public String industryCode2;
    /**
     * A primitive int cannot hold null, so a missing value reads as 0, and callers cannot tell
     * that apart from an explicit 0 sent by the server.
     */
    public int isHkComp;
    /**
     * The element type is the label bean nested in the company search model, so changes to that
     * class reach this list too; the list is null, not empty, when the key is absent.
     */
    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> labels;
    public String legalPerson;
    public String logoWord;
    /**
     * Without this annotation Gson would look for a key spelled mapLocation and leave the field
     * null; the Java name can change freely while the annotation keeps the JSON key.
     */
    @SerializedName("map_location")
    public MapLocationModel mapLocation;
    public String openStatus;
    public String personId;
    public String phone;
    public String pid;
    public String regAddr;
    /**
     * Capital and the date fields are kept as the text received; nothing in this class parses them
     * into numbers or dates.
     */
    public String regCap;
    public String scope;
    public String startDate;
    public String validityFrom;

    public String getBid() {
        return bid;
    }

    public String getDistrict() {
        return district;
    }

    public String getDomicile() {
        return domicile;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntName() {
        return entName;
    }

    public String getEntType() {
        return entType;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryCode1() {
        return industryCode1;
    }

    public String getIndustryCode2() {
        return industryCode2;
    }

    public int getIsHkComp() {
        return isHkComp;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this model.
     */
    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getLabels() {
        return labels;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public MapLocationModel getMapLocation() {
        return mapLocation;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPid() {
        return pid;
    }

    public String getRegAddr() {
        return regAddr;
    }

    public String getRegCap() {
        return regCap;
    }

    public String getScope() {
        return scope;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getValidityFrom() {
        return validityFrom;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public void setEntLogo(String entLogo) {
        this.entLogo = entLogo;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setEntType(String entType) {
        this.entType = entType;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryCode1(String industryCode1) {
        this.industryCode1 = industryCode1;
    }

    public void setIndustryCode2(String industryCode2) {
        this.industryCode2 = industryCode2;
    }

    public void setIsHkComp(int isHkComp) {
        this.isHkComp = isHkComp;
    }

    /**
     * Stores the given reference as is, so the caller and this model share one list afterwards.
     */
    public void setLabels(List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> labels) {
        this.labels = labels;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLogoWord(String logoWord) {
        this.logoWord = logoWord;
    }

    public void setMapLocation(MapLocationModel mapLocation) {
        this.mapLocation = mapLocation;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRegAddr(String regAddr) {
        this.regAddr = regAddr;
    }

    public void setRegCap(String regCap) {
        this.regCap = regCap;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setValidityFrom(String validityFrom) {
        this.validityFrom = validityFrom;
    }
}
