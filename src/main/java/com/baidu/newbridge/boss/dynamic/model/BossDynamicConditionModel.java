/*
 * Holds four lists of BossFilterItemModel entries, grouped as date, level, object and tag. Each
 * list has a plain getter and setter, and stays null until it is set.
 */
package com.baidu.newbridge.boss.dynamic.model;

import com.baidu.newbridge.boss.risk.model.BossFilterItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class BossDynamicConditionModel implements KeepAttr {

    private List<BossFilterItemModel> date;

    private List<BossFilterItemModel> level;

    private List<BossFilterItemModel> object;

    private List<BossFilterItemModel> tag;

    public List<BossFilterItemModel> getDate() {
        return date;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through the
     * getter.
     */
    public void setDate(List<BossFilterItemModel> date) {
        this.date = date;
    }

    public List<BossFilterItemModel> getLevel() {
        return level;
    }

    public void setLevel(List<BossFilterItemModel> level) {
        this.level = level;
    }

    public List<BossFilterItemModel> getObject() {
        return object;
    }

    public void setObject(List<BossFilterItemModel> object) {
        this.object = object;
    }

    public List<BossFilterItemModel> getTag() {
        return tag;
    }

    public void setTag(List<BossFilterItemModel> tag) {
        this.tag = tag;
    }
}
