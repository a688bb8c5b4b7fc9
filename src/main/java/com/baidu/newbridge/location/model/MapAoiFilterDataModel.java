/*
 * Carries a single filter choice, cityCode, as a ConditionItemModel, and the field stays null
 * until it is set.
 */
package com.baidu.newbridge.location.model;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

public class MapAoiFilterDataModel implements KeepAttr {
    public ConditionItemModel cityCode;

    public ConditionItemModel getCityCode() {
        return cityCode;
    }

    public void setCityCode(ConditionItemModel cityCode) {
        this.cityCode = cityCode;
    }
}
