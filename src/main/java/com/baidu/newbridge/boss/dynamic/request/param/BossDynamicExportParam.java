package com.baidu.newbridge.boss.dynamic.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 导出老板动态时带上的筛选条件（以 JSON 放在导出条件的 f 里），未设置的条件为 "all"
 */
public class BossDynamicExportParam implements KeepAttr {
    private String intelType;
    private String object;
    private String riskLevel;
    private String dataType;
    private String changeDate;

    public void setIntelType(String intelType) {
        this.intelType = intelType;
    }

    public void setObjectType(String objectType) {
        this.object = objectType;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }
}
