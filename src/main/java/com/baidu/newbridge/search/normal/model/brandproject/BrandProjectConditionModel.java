package com.baidu.newbridge.search.normal.model.brandproject;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BrandProjectConditionModel implements KeepAttr {
    private String type;
    private List<String> startYear;

    public String getType() {
        return type;
    }

    public List<String> getStartYear() {
        return startYear;
    }

    public static class TypeBean implements KeepAttr {
    }
}
