package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BossRiskCountModel implements KeepAttr {
    private List<BossSummaryCountModel> importantRisk;

    public List<BossSummaryCountModel> getImportantRisk() {
        return importantRisk;
    }
}
