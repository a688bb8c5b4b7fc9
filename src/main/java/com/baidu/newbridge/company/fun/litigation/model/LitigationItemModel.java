package com.baidu.newbridge.company.fun.litigation.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class LitigationItemModel implements KeepAttr {
    private int oppositeType;
    private String oppositeId;
    private String oppositeLogoWord;
    private String oppositeLogo;
    private String oppositeName;
    private String oppositeStatus;
    private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> oppositeNewLable;
    private List<String> relation;
    private int suedCount;
    private int sueCount;
    private int otherCount;
    private List<String> mainReason;
    private List<String> mainType;
    private int caseCount;

    public int getOppositeType() {
        return oppositeType;
    }

    public String getOppositeId() {
        return oppositeId;
    }

    public String getOppositeLogoWord() {
        return oppositeLogoWord;
    }

    public String getOppositeLogo() {
        return oppositeLogo;
    }

    public String getOppositeName() {
        return oppositeName;
    }

    public String getOppositeStatus() {
        return oppositeStatus;
    }

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getOppositeNewLable() {
        return oppositeNewLable;
    }

    public List<String> getRelation() {
        return relation;
    }

    public int getSuedCount() {
        return suedCount;
    }

    public int getSueCount() {
        return sueCount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public List<String> getMainReason() {
        return mainReason;
    }

    public List<String> getMainType() {
        return mainType;
    }

    public int getCaseCount() {
        return caseCount;
    }
}
