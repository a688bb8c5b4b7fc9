package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.Map;

/**
 * 监控动态的筛选条件：intelType.selfIntel 下按条件键给出各筛选项
 */
public class DynamicConditionModel implements KeepAttr {
    private IntelTypeModel intelType;

    public IntelTypeModel getIntelType() {
        return intelType;
    }

    public static class IntelTypeModel implements KeepAttr {
        private SelfIntelModel selfIntel;

        public SelfIntelModel getSelfIntel() {
            return selfIntel;
        }
    }

    public static class SelfIntelModel implements KeepAttr {
        private Map<String, ConditionItemModel> conditionMap;

        public Map<String, ConditionItemModel> getConditionMap() {
            return conditionMap;
        }
    }
}
