/*
 * Holds one entry of a person's past posts and shareholdings in a company as plain fields with
 * getters and setters. Two getters build display text instead of returning a field:
 * getPositionTitleDate picks between title plus ratio and the stored title-date text, and
 * getRatioDesc rewrites the ratio description as HTML with the ratio in orange. The two transient
 * fields carry screen state that is set after the other fields are filled.
 */
package com.baidu.newbridge.boss.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.html.HTMLData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

import java.util.List;

/**
 * 股东历史任职、担任高管model
 */
public class BossHistoryModel implements KeepAttr {

    public String detailUrl;

    public String entName;

    public String legalPerson;

    public String legalPersonId;

    public String legalPersonLink;

    public String legalPersonLogo;

    public String legalPersonLogoWord;

    public String logo;

    public String logoWord;

    public String moneyUnit;

    public String openStatus;

    public String pid;

    public String positionStartDate;

    public String positionTitle;

    public String positionTitleDate;

    public String province;

    public String ratio;

    public String ratioDesc;

    public String regCapital;

    public String startDate;

    /**
     * Transient, so it is kept out of the object's serialized form and only lives in memory.
     */
    public transient SVipLimitModel bossLimitModel;

    /**
     * Transient like bossLimitModel; getter and setter only read and write it.
     */
    public transient boolean showLoading;

    public SVipLimitModel getBossLimitModel() {
        return bossLimitModel;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getEntName() {
        return entName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public String getLegalPersonLink() {
        return legalPersonLink;
    }

    public String getLegalPersonLogo() {
        return legalPersonLogo;
    }

    public String getLegalPersonLogoWord() {
        return legalPersonLogoWord;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getMoneyUnit() {
        return moneyUnit;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getPid() {
        return pid;
    }

    public String getPositionStartDate() {
        return positionStartDate;
    }

    public String getPositionTitle() {
        return positionTitle;
    }

    /**
     * Builds the label from ratio, positionTitle and positionTitleDate and ignores the
     * positionTitleDate field whenever ratio is non-empty.
     */
    public SpannableStringBuilder getPositionTitleDate() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A non-empty ratio means a shareholding row. For example, title "Director" with ratio
        // "30%" gives "Director 30%".
        if (!TextUtils.isEmpty(ratio)) {
            builder.append(positionTitle);
            // A ratio of exactly "0%" shows the title alone, with no space and no ratio.
            if (!"0%".equals(ratio) && !TextUtils.isEmpty(ratio)) {
                builder.append(" ");
                // The ratio goes through SpanStringUtils with the same orange as getRatioDesc,
                // written with a full-alpha prefix.
                builder.append(SpanStringUtils.getString(ratio, "#FFFF802C"));
            }
        } else {
            // With no ratio, the prebuilt title-date text is shown unchanged.
            builder.append(positionTitleDate);
        }
        return builder;
    }

    public String getProvince() {
        return province;
    }

    public String getRatio() {
        return ratio;
    }

    /**
     * Returns HTML text, unlike the plain getters, so callers must render it as HTML for the font
     * tags to take effect.
     */
    public String getRatioDesc() {
        // Returns the text unchanged, null included, when either value is empty or the ratio does
        // not appear in it.
        if (TextUtils.isEmpty(ratioDesc) || TextUtils.isEmpty(ratio) || !ratioDesc.contains(ratio)) {
            return ratioDesc;
        }
        // A description that already marks the ratio with a span is split into pieces, not
        // searched as one string.
        if (ratioDesc.contains("<span class='ratio'>") && ratioDesc.contains("</span>")) {
            List<HTMLData> list = HTMLParserUtils.parser(ratioDesc);
            if (!ListUtil.isEmpty(list)) {
                StringBuffer strBuf = new StringBuffer();
                for (HTMLData data : list) {
                    // A piece whose text is exactly the ratio becomes a font-wrapped ratio padded
                    // by a space on each side. Other pieces contribute their text only, so the
                    // span markup itself is dropped.
                    if (ratio.equals(data.getText())) {
                        strBuf.append(" ");
                        strBuf.append("<font color=\"#FF802C\">" + ratio + "</font>");
                        strBuf.append(" ");
                    } else {
                        strBuf.append(data.getText());
                    }
                }
                return strBuf.toString();
            }
            // If the parser yields no pieces, the original text is kept.
            return ratioDesc;
        }
        // Plain text wraps every occurrence. For example, "holds 30%" becomes "holds <font
        // color="#FF802C">30%</font>".
        return ratioDesc.replace(ratio, "<font color=\"#FF802C\">" + ratio + "</font>");
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getStartDate() {
        return startDate;
    }


    public boolean isShowLoading() {
        return showLoading;
    }

    public void setBossLimitModel(SVipLimitModel bossLimitModel) {
        this.bossLimitModel = bossLimitModel;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLegalPersonId(String legalPersonId) {
        this.legalPersonId = legalPersonId;
    }

    public void setLegalPersonLink(String legalPersonLink) {
        this.legalPersonLink = legalPersonLink;
    }

    public void setLegalPersonLogo(String legalPersonLogo) {
        this.legalPersonLogo = legalPersonLogo;
    }

    public void setLegalPersonLogoWord(String legalPersonLogoWord) {
        this.legalPersonLogoWord = legalPersonLogoWord;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoWord(String logoWord) {
        this.logoWord = logoWord;
    }

    public void setMoneyUnit(String moneyUnit) {
        this.moneyUnit = moneyUnit;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPositionStartDate(String positionStartDate) {
        this.positionStartDate = positionStartDate;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }

    public void setPositionTitleDate(String positionTitleDate) {
        this.positionTitleDate = positionTitleDate;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRatioDesc(String ratioDesc) {
        this.ratioDesc = ratioDesc;
    }

    public void setRegCapital(String regCapital) {
        this.regCapital = regCapital;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
