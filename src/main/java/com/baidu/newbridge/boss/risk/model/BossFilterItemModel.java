package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BossFilterItemModel implements KeepAttr {
    private String name;
    private List<BossFilterChildModel> child;
    private String code;
    private String levelName;
    private String level;
    private String value;
    /**
     * 下一级筛选项
     */
    private List<ConditionItemModel.ConditionSubItemModel> options;

    public String getName() {
        return name;
    }

    public List<BossFilterChildModel> getChild() {
        return child;
    }

    public String getCode() {
        return code;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevel() {
        return level;
    }

    public String getValue() {
        return value;
    }

    public List<ConditionItemModel.ConditionSubItemModel> getOptions() {
        return options;
    }
}
