package com.baidu.newbridge.search.normal.model.brandproject;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BrandProjectConditionModel implements KeepAttr {
    private List<TypeBean> type;
    private List<String> startYear;

    public List<TypeBean> getType() {
        return type;
    }

    public List<String> getStartYear() {
        return startYear;
    }

    public static class TypeBean implements KeepAttr {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
