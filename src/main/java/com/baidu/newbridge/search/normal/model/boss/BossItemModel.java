package com.baidu.newbridge.search.normal.model.boss;

import android.text.SpannableStringBuilder;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BossItemModel implements KeepAttr {
    private int isHistory;
    private List<PartnerListInfoBean> partnerListInfo;
    private String countNum;
    private String personId;
    private List<RelationEntBean> relationEnts;
    private String logo;
    private String personName;
    private String nameSpan;
    private SpannableStringBuilder highlightName;
    private String newLabels;
    private boolean hasResume;

    public int getIsHistory() {
        return isHistory;
    }

    public List<PartnerListInfoBean> getPartnerListInfo() {
        return partnerListInfo;
    }

    public String getCountNum() {
        return countNum;
    }

    public String getPersonId() {
        return personId;
    }

    public List<RelationEntBean> getRelationEnts() {
        return relationEnts;
    }

    public String getLogo() {
        return logo;
    }

    public String getPersonName() {
        return personName;
    }

    public String getNameSpan() {
        return nameSpan;
    }

    public void setNameSpan(String nameSpan) {
        this.nameSpan = nameSpan;
    }

    public SpannableStringBuilder getHighlightName() {
        return highlightName;
    }

    public String getNewLabels() {
        return newLabels;
    }

    public boolean isHasResume() {
        return hasResume;
    }
}
