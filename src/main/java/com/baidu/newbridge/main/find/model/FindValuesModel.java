package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 榜单中的一项：名称、企业数、变化数、跳转列表和代表企业
 */
public class FindValuesModel implements KeepAttr {
    private String displayLabel;
    private Long totalNumber;
    private Long numChange;
    private String unit;
    private String jumpListURLAPP;
    private String entType;
    private FindEntInfoModel entInfo;

    public String getDisplayLabel() {
        return displayLabel;
    }

    public Long getTotalNumber() {
        return totalNumber;
    }

    public Long getNumChange() {
        return numChange;
    }

    public String getUnit() {
        return unit;
    }

    public String getJumpListURLAPP() {
        return jumpListURLAPP;
    }

    public String getEntType() {
        return entType;
    }

    public FindEntInfoModel getEntInfo() {
        return entInfo;
    }
}
