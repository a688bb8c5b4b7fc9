package com.baidu.newbridge.search.normal.model.boss;

import android.text.SpannableStringBuilder;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BossItemModel implements KeepAttr {
    private int isHistory;
    private List<PartnerListInfoBean> partnerListInfo;
    private CountNumBean countNum;
    private String personId;
    private List<RelationEntBean> relationEnts;
    private String logo;
    private String personName;
    // 解析后的高亮名字，只在本地缓存，不来自接口
    private transient SpannableStringBuilder nameSpan;
    private String highlightName;
    private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabels;
    private boolean hasResume;

    public int getIsHistory() {
        return isHistory;
    }

    public List<PartnerListInfoBean> getPartnerListInfo() {
        return partnerListInfo;
    }

    public CountNumBean getCountNum() {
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

    public SpannableStringBuilder getNameSpan() {
        return nameSpan;
    }

    public void setNameSpan(SpannableStringBuilder nameSpan) {
        this.nameSpan = nameSpan;
    }

    public String getHighlightName() {
        return highlightName;
    }

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getNewLabels() {
        return newLabels;
    }

    public boolean isHasResume() {
        return hasResume;
    }

    public static class CountNumBean implements KeepAttr {
        private int partnerTotal;
        private int hasCompanyTotal;
        private int asHistoryAllEnterprisesTotal;

        public int getPartnerTotal() {
            return partnerTotal;
        }

        public int getHasCompanyTotal() {
            return hasCompanyTotal;
        }

        public int getAsHistoryAllEnterprisesTotal() {
            return asHistoryAllEnterprisesTotal;
        }
    }
}
