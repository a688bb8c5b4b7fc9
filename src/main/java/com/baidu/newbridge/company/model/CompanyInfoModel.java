/*
 * Holds one company's detail record. Gson fills its fields from JSON, and @SerializedName maps a
 * JSON key to a field whose name differs from it. Most methods only get or set a field. A few
 * getters derive their result instead: addr and regAddr fall back to each other, the phone count
 * and telephone fall back to the phoneInfo list, and the invoice-head flag is computed from
 * unifiedCode. The nested EmailInfo, PhoneInfoItem, PhoneStatus and GeoInfoItem types hold the
 * list and object parts of the record, and each of them is Serializable while the outer class is
 * not.
 */
package com.baidu.newbridge.company.model;

import android.text.TextUtils;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.service.registered.model.RegisterInsuranceInfo;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is public as well as having accessors, so code that reads addr, regAddr, phonecount,
 * telephone or isInvoiceHead directly gets the raw stored value and skips the fallbacks in their
 * getters.
 */
public class CompanyInfoModel implements KeepAttr {
    public int compNum;
    public String pid;
    public String chairman;
    public String entLogo;
    public String entLogoWord;
    public String addr;
    public String website;
    public String startDate;
    public String telephone;
    /**
     * This field is a String, while PhoneInfoItem.hideButton is an int, so the two cannot be
     * compared without converting one of them.
     */
    public String hideButton;
    public String email;
    public String regCapital;
    public String entName;
    public String personLogo;
    public String entScale;
    public String entScaleRemark;
    public String openStatus;
    public int isClaim;
    public String toast;
    public int isClaimByUid;
    public String claimUrl;
    public String legalPerson;
    /**
     * The boolean is read through isCollected() and written through setCollected(), so it does not
     * follow the getX/setX naming used for the other fields.
     */
    public boolean isCollected;
    public String taxNo;
    public String prinType;
    public String describe;
    public String unifiedCode;
    public int isMonitor;
    public String licenseNumber;
    public int isHstock;
    public String deepseekUrl;
    /**
     * Gson reads the JSON key "hkid" into this field; without the annotation it would look for
     * "hkId" instead.
     */
    @SerializedName(value = "hkid")
    public String hkId;
    public String shareLogo;
    public String shareAmount;
    public String industryCode2Name;
    public String scope;
    public String refreshTime;
    public String refreshTimestamp;
    public String refreshContent;
    public int isInvoiceHead;
    public String personTitle;
    /**
     * isRegisterInsuranceInfoEmpty reads this object to decide whether any insurance data came
     * back.
     */
    public RegisterInsuranceInfo insuranceInfo;

    public int getMoreIcp() {
        return moreIcp;
    }

    public void setMoreIcp(int moreIcp) {
        this.moreIcp = moreIcp;
    }

    /**
     * This field is declared after its accessors, but Gson maps it like any other field.
     */
    public int moreIcp;
    public List<CompanyCommunityModel> community;

    public List<String> getMainWord() {
        return mainWord;
    }

    public void setMainWord(List<String> mainWord) {
        this.mainWord = mainWord;
    }

    public List<String> mainWord;

    @SerializedName(value = "postcount")
    public int postCount; // 招聘信息数

    /**
     * This is the raw count; getPhonecount replaces a zero here with the size of phoneInfo.
     */
    public int phonecount;

    /**
     * The value is 1 when the object is constructed, and it stays 1 unless a "phonetype" value is
     * deserialized or set over it.
     */
    @SerializedName(value = "phonetype")
    public int phoneType = 1;

    /**
     * Filled from the "phoneinfo" key, this list is the fallback source for both getPhonecount and
     * getTelephone.
     */
    @SerializedName(value = "phoneinfo")
    public List<PhoneInfoItem> phoneInfo;

    public String videopath;

    @SerializedName(value = "emailinfo")
    public List<EmailInfo> emailInfo;

    /**
     * The label type comes from the search result model, so a change to that nested class also
     * changes how this field is filled.
     */
    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabels;

    public GeoInfoItem geoInfo;


    /**
     * This is paired with addr: each of getAddr and getRegAddr falls back to the other field when
     * its own field is empty.
     */
    public String regAddr;

    public String personId;

    public String personLogoWord;

    public String personLink;

    public CompanyPhoneInfoModel companyPhoneInfoModel;

    /**
     * The method returns addr unless TextUtils.isEmpty reports it null or "", and then returns
     * regAddr. For example, with addr "" and regAddr "Room 1", it returns "Room 1". If both are
     * empty, it returns regAddr as stored, which may be null or "".
     */
    public String getAddr() {
        return TextUtils.isEmpty(addr) ? regAddr : addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getChairman() {
        return chairman;
    }

    public void setChairman(String chairman) {
        this.chairman = chairman;
    }

    public String getClaimUrl() {
        return claimUrl;
    }

    public void setClaimUrl(String claimUrl) {
        this.claimUrl = claimUrl;
    }

    public List<CompanyCommunityModel> getCommunity() {
        return community;
    }

    public void setCommunity(List<CompanyCommunityModel> community) {
        this.community = community;
    }

    public int getCompNum() {
        return compNum;
    }

    public void setCompNum(int compNum) {
        this.compNum = compNum;
    }

    public CompanyPhoneInfoModel getCompanyPhoneInfoModel() {
        return companyPhoneInfoModel;
    }

    public void setCompanyPhoneInfoModel(CompanyPhoneInfoModel companyPhoneInfoModel) {
        this.companyPhoneInfoModel = companyPhoneInfoModel;
    }

    public String getDeepseekUrl() {
        return deepseekUrl;
    }

    public void setDeepseekUrl(String deepseekUrl) {
        this.deepseekUrl = deepseekUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<EmailInfo> getEmailInfo() {
        return emailInfo;
    }

    public void setEmailInfo(List<EmailInfo> emailInfo) {
        this.emailInfo = emailInfo;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public void setEntLogo(String entLogo) {
        this.entLogo = entLogo;
    }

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

    public String getEntScale() {
        return entScale;
    }

    public String getEntScaleRemark() {
        return entScaleRemark;
    }

    public GeoInfoItem getGeoInfo() {
        return geoInfo;
    }

    public void setGeoInfo(GeoInfoItem geoInfo) {
        this.geoInfo = geoInfo;
    }

    public String getHideButton() {
        return hideButton;
    }

    public void setHideButton(String hideButton) {
        this.hideButton = hideButton;
    }

    public String getHkId() {
        return hkId;
    }

    public void setHkId(String hkId) {
        this.hkId = hkId;
    }

    public String getIndustryCode2Name() {
        return industryCode2Name;
    }
    public void setIndustryCode2Name(String industryCode2Name) {
        this.industryCode2Name = industryCode2Name;
    }

    public RegisterInsuranceInfo getInsuranceInfo() {
        return insuranceInfo;
    }

    public void setInsuranceInfo(RegisterInsuranceInfo insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public int getIsClaim() {
        return isClaim;
    }

    public void setIsClaim(int isClaim) {
        this.isClaim = isClaim;
    }

    public int getIsClaimByUid() {
        return isClaimByUid;
    }

    public void setIsClaimByUid(int isClaimByUid) {
        this.isClaimByUid = isClaimByUid;
    }

    public int getIsHstock() {
        return isHstock;
    }

    public void setIsHstock(int isHstock) {
        this.isHstock = isHstock;
    }

    public int getIsMonitor() {
        return isMonitor;
    }

    public void setIsMonitor(int isMonitor) {
        this.isMonitor = isMonitor;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getNewLabels() {
        return newLabels;
    }

    public void setNewLabels(List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabels) {
        this.newLabels = newLabels;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public List<PhoneInfoItem> getPhoneInfo() {
        return phoneInfo;
    }

    public void setPhoneInfo(List<PhoneInfoItem> phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    /**
     * A stored count of zero is replaced by the list size. With phonecount 0 and three phoneInfo
     * entries, the result is 3. A nonzero stored count wins even if it differs: with phonecount 5
     * and three entries, the result is 5. When ListUtil reports the list empty, the result is the
     * stored value.
     */
    public int getPhonecount() {
        if (phonecount == 0 && !ListUtil.isEmpty(phoneInfo)) {
            return phoneInfo.size();
        }
        return phonecount;
    }

    public void setPhonecount(int phonecount) {
        this.phonecount = phonecount;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public String getPrinType() {
        return prinType;
    }

    public void setPrinType(String prinType) {
        this.prinType = prinType;
    }

    /**
     * This mirrors getAddr with the roles swapped, so one non-empty address field is enough for
     * both getters to return it.
     */
    public String getRegAddr() {
        return TextUtils.isEmpty(regAddr) ? addr : regAddr;
    }

    public void setRegAddr(String regAddr) {
        this.regAddr = regAddr;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public void setRegCapital(String regCapital) {
        this.regCapital = regCapital;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(String shareAmount) {
        this.shareAmount = shareAmount;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    /**
     * Only the first phoneInfo entry is consulted, and only when telephone is null or "". If that
     * entry is null, the method falls through and returns the empty telephone. If the entry exists
     * but its phone is null, the method returns null even when later entries hold a number.
     */
    public String getTelephone() {
        if (TextUtils.isEmpty(telephone) && !ListUtil.isEmpty(phoneInfo)) {
            // Null elements can appear in a deserialized list, so the entry is checked before its
            // phone is read.
            PhoneInfoItem phoneInfoItem = phoneInfo.get(0);
            if (phoneInfoItem != null) {
                return phoneInfoItem.getPhone();
            }
        }
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public String getUnifiedCode() {
        return unifiedCode;
    }

    public void setUnifiedCode(String unifiedCode) {
        this.unifiedCode = unifiedCode;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    /**
     * The result is true when insuranceInfo is null or when both its insurance number and its year
     * are empty. If either one holds text, the result is false. For example, a number of "" with a
     * year of "2" gives false.
     */
    public boolean isRegisterInsuranceInfoEmpty() {
        if (insuranceInfo == null) {
            return true;
        }
        return TextUtils.isEmpty(insuranceInfo.getInsuranceNum()) && TextUtils.isEmpty(insuranceInfo.getYear());
    }
    public String getPersonTitle() {
        return personTitle;
    }

    public void setPersonTitle(String personTitle) {
        this.personTitle = personTitle;
    }

    public String getRefreshContent() {
        return refreshContent;
    }

    public void setRefreshContent(String refreshContent) {
        this.refreshContent = refreshContent;
    }

    public String getRefreshTimestamp() {
        return refreshTimestamp;
    }

    public void setRefreshTimestamp(String refreshTimestamp) {
        this.refreshTimestamp = refreshTimestamp;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    /**
     * The result is derived only from unifiedCode; the stored isInvoiceHead field is not
     * consulted. A code that is neither empty nor the placeholder "-" gives 1. A code of "-", ""
     * or null gives 0. For example, "abc" gives 1 and "-" gives 0.
     */
    public int getIsInvoiceHead() {
        if (!StringUtil.isEquals(unifiedCode, "-") && !TextUtils.isEmpty(unifiedCode)) {
            return 1;
        }
        return 0;
    }

    public void setIsInvoiceHead(int isInvoiceHead) {
        this.isInvoiceHead = isInvoiceHead;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonLogo() {
        return personLogo;
    }

    public void setPersonLogo(String personLogo) {
        this.personLogo = personLogo;
    }

    public String getPersonLogoWord() {
        return personLogoWord;
    }

    public void setPersonLogoWord(String personLogoWord) {
        this.personLogoWord = personLogoWord;
    }

    public String getPersonLink() {
        return personLink;
    }

    public void setPersonLink(String personLink) {
        this.personLink = personLink;
    }

    /**
     * Each entry pairs an email address with a desc text. This type appears as an element of the
     * outer emailInfo list.
     */
    public static class EmailInfo implements KeepAttr, Serializable {
        public String desc;
        public String email;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * Each entry is one element of phoneInfo. getTelephone reads the phone value of the first
     * entry, and getPhonecount uses the list size.
     */
    public static class PhoneInfoItem implements KeepAttr, Serializable {
        public String desc;
        public String phone;
        public int hideButton;
        public int phoneCompCount;
        /**
         * This holds a single status, while phoneLabels below holds a list of the same PhoneStatus
         * type, so one item can carry both.
         */
        public PhoneStatus phoneStatus;

        /**
         * Gson reads the lowercase JSON key "ismobile" into this camel-case field.
         */
        @SerializedName(value = "ismobile")
        public int isMobile;

        /**
         * The annotation names the same key as the field, so it does not change the mapping.
         */
        @SerializedName(value = "phoneLabels")
        public List<PhoneStatus> phoneLabels;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getPhoneCompCount() {
            return phoneCompCount;
        }

        public void setPhoneCompCount(int phoneCompCount) {
            this.phoneCompCount = phoneCompCount;
        }

        public int getHideButton() {
            return hideButton;
        }

        public void setHideButton(int hideButton) {
            this.hideButton = hideButton;
        }

        public int getIsMobile() {
            return isMobile;
        }

        public void setIsMobile(int isMobile) {
            this.isMobile = isMobile;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public PhoneStatus getPhoneStatus() {
            return phoneStatus;
        }

        public void setPhoneStatus(PhoneStatus phoneStatus) {
            this.phoneStatus = phoneStatus;
        }

        public List<PhoneStatus> getPhoneLabels() {
            return phoneLabels;
        }

        public void setPhoneLabels(List<PhoneStatus> phoneLabels) {
            this.phoneLabels = phoneLabels;
        }
    }

    /**
     * 电话标签状态
     */
    public static class PhoneStatus implements KeepAttr, Serializable {
        /**
         * The colors are kept as plain strings; nothing in this class parses or checks their
         * format.
         */
        public String text;
        public String bgColor;
        public String fontColor;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
    }


    /**
     * lng and lat are stored as strings, so any caller that needs numbers must parse them and
     * handle empty or badly formed values itself.
     */
    public static class GeoInfoItem implements KeepAttr, Serializable {
        public String address;
        public String lng;
        public String lat;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }

}
