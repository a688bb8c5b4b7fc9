/*
 * Company entry for a boss, holding display fields from the response plus transient client-side
 * state: a loading flag, a pay model and a formatted position title. getPositionTitle turns
 * positionTitle into a SpannableStringBuilder on first use and caches it. positionTitle may be a
 * list or a single value, and lists are formatted by toPositionListString. That text depends on
 * ratioDesc and subRateOfTitle, so those should be set before the first getPositionTitle call.
 */
package com.baidu.newbridge.boss.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.span.SpanStringUtils;

import java.util.List;

public class BossCompanyModel implements KeepAttr {

    public String logo;
    public String entName;
    public String province;
    public String startDate;
    public String openStatus;
    public String pid;
    public String detailUrl;
    public String logoWord;
    public String legalPerson;
    public String regCap;
    public String legalPersonId;
    public String subRateOfTitle;
    public String ratioDesc;
    /**
     * Declared as Object because it may arrive as a list of strings or as a single value;
     * getPositionTitle handles both cases.
     */
    public Object positionTitle;

    /**
     * Java serialization, and any serializer that honors the transient modifier, skips these
     * fields, so they only carry UI state.
     */
    public transient boolean showLoading;
    public transient PayDialogModel payDialogModel;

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

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public PayDialogModel getPayDialogModel() {
        return payDialogModel;
    }

    public String getPid() {
        return pid;
    }

    public transient SpannableStringBuilder positionTitleStr;

    /**
     * After the first non-null build the result is cached in positionTitleStr. An empty list
     * yields null, so the title is rebuilt on every call. A value that is not a list is used
     * through its toString.
     */
    public SpannableStringBuilder getPositionTitle() {
        if (positionTitleStr == null && positionTitle != null) {
            if (positionTitle instanceof List) {
                positionTitleStr = toPositionListString((List<String>) this.positionTitle);
            } else {
                positionTitleStr = new SpannableStringBuilder();
                positionTitleStr.append(positionTitle.toString());
            }
        }
        return positionTitleStr;
    }

    public String getProvince() {
        return province;
    }

    public String getRatioDesc() {
        return ratioDesc;
    }

    public String getRegCap() {
        return regCap;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubRateOfTitle() {
        return subRateOfTitle;
    }

    public boolean isShowLoading() {
        return showLoading;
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

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoWord(String logoWord) {
        this.logoWord = logoWord;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public void setPayDialogModel(PayDialogModel payDialogModel) {
        this.payDialogModel = payDialogModel;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRatioDesc(String ratioDesc) {
        this.ratioDesc = ratioDesc;
    }

    public void setRegCap(String regCap) {
        this.regCap = regCap;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubRateOfTitle(String subRateOfTitle) {
        this.subRateOfTitle = subRateOfTitle;
    }

    /**
     * Joins the titles with 、. Example: ["董事", "股东"] with an empty ratioDesc and subRateOfTitle
     * "30%" gives 担任董事、股东(持股30%). The rate is passed to SpanStringUtils with the color #FF8200.
     */
    public SpannableStringBuilder toPositionListString(List<String> stringList) {
        if (ListUtil.isEmpty(stringList)) {
            return null;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The 担任 prefix is added only when ratioDesc is empty.
        if (TextUtils.isEmpty(ratioDesc) && !ListUtil.isEmpty(stringList)) {
            stringBuilder.append("担任");
        }
        for (String value : stringList) {
            stringBuilder.append(value);
            // Only the exact value 股东 gets the parenthesized shareholding rate.
            if ("股东".equals(value)) {
                stringBuilder.append("(持股");
                stringBuilder.append(SpanStringUtils.getString(subRateOfTitle, "#FF8200"));
                stringBuilder.append(")");
            }
            // When ratioDesc is set, every entry gets the rate appended after a space unless the
            // rate is empty or exactly 0%. This also applies to a 股东 entry that already received
            // the parenthesized rate.
            if (!TextUtils.isEmpty(ratioDesc) && !"0%".equals(subRateOfTitle) && !TextUtils.isEmpty(subRateOfTitle)) {
                stringBuilder.append(" ");
                stringBuilder.append(SpanStringUtils.getString(subRateOfTitle, "#FF8200"));
            }
            stringBuilder.append("、");
        }
        // Every loop pass ends with 、, so this strips the final separator from the built text.
        if (stringBuilder.toString().endsWith("、")) {
            return new SpannableStringBuilder(stringBuilder, 0,
                    stringBuilder.length() - 1);
        }
        return stringBuilder;
    }
}
