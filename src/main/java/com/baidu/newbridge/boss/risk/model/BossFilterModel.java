package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 老板风险页各分类的筛选项
 */
public class BossFilterModel implements KeepAttr {
    private RiskTypeModel riskType;

    public RiskTypeModel getRiskType() {
        return riskType;
    }

    public static class RiskTypeModel implements KeepAttr {
        private BossSelfRiskModel selfRisk;
        private BossSelfRiskModel historyRisk;
        private BossUnionRiskModel unionRisk;
        private BossChangeNoticeModel changeNotice;

        public BossSelfRiskModel getSelfRisk() {
            return selfRisk;
        }

        public BossSelfRiskModel getHistoryRisk() {
            return historyRisk;
        }

        public BossUnionRiskModel getUnionRisk() {
            return unionRisk;
        }

        public BossChangeNoticeModel getChangeNotice() {
            return changeNotice;
        }
    }
}
