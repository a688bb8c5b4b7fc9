package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BossSummaryModel implements KeepAttr {
    private int selfRiskTotal;
    private int unionRiskTotal;
    private int changeNoticeTotal;
    private List<BossSummaryCountModel> riskCategoryData;
    private String maxRiskCategoryName;
    private String maxRiskCategoryNum;
    private int highRiskTotal;
    private String warnRiskTotal;
    private String highRiskPercentage;

    public int getSelfRiskTotal() {
        return selfRiskTotal;
    }

    public int getUnionRiskTotal() {
        return unionRiskTotal;
    }

    public int getChangeNoticeTotal() {
        return changeNoticeTotal;
    }

    public List<BossSummaryCountModel> getRiskCategoryData() {
        return riskCategoryData;
    }

    public String getMaxRiskCategoryName() {
        return maxRiskCategoryName;
    }

    public String getMaxRiskCategoryNum() {
        return maxRiskCategoryNum;
    }

    public int getHighRiskTotal() {
        return highRiskTotal;
    }

    public String getWarnRiskTotal() {
        return warnRiskTotal;
    }

    public String getHighRiskPercentage() {
        return highRiskPercentage;
    }
}
