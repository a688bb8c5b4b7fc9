/*
 * Holds the search filter groups together in one bean, with one ConditionItemModel per filter
 * field and a plain getter and setter for each. The class implements KeepAttr. Nothing is computed
 * or checked here; callers read and replace each group directly.
 */
package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 条件筛选,所有模型
 *
 */
public class ConditionModel implements KeepAttr{
    /**
     * Each field stays null until its setter is called, and its getter returns the stored
     * reference as it is.
     */
    private ConditionItemModel discredited;
    private ConditionItemModel industryCode1;
    private ConditionItemModel openStatus;
    private ConditionItemModel provinceCode;
    private ConditionItemModel regCapLevel;
    private ConditionItemModel searchtype;
    private ConditionItemModel startYear;

    public ConditionItemModel getDiscredited() {
        return discredited;
    }

    public ConditionItemModel getIndustryCode1() {
        return industryCode1;
    }

    public ConditionItemModel getOpenStatus() {
        return openStatus;
    }

    public ConditionItemModel getProvinceCode() {
        return provinceCode;
    }

    public ConditionItemModel getRegCapLevel() {
        return regCapLevel;
    }

    public ConditionItemModel getSearchtype() {
        return searchtype;
    }

    public ConditionItemModel getStartYear() {
        return startYear;
    }

    /**
     * Setters store the argument without any check, so passing null clears that condition.
     */
    public void setDiscredited(ConditionItemModel discredited) {
        this.discredited = discredited;
    }

    public void setIndustryCode1(ConditionItemModel industryCode1) {
        this.industryCode1 = industryCode1;
    }

    public void setOpenStatus(ConditionItemModel openStatus) {
        this.openStatus = openStatus;
    }

    public void setProvinceCode(ConditionItemModel provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRegCapLevel(ConditionItemModel regCapLevel) {
        this.regCapLevel = regCapLevel;
    }

    public void setSearchtype(ConditionItemModel searchtype) {
        this.searchtype = searchtype;
    }

    public void setStartYear(ConditionItemModel startYear) {
        this.startYear = startYear;
    }
}
