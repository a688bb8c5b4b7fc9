/*
 * Groups the seven condition items that ConditionItemModel.getConditionMap reads and changes in
 * place. Every field starts null; that method needs all seven set, while getLocationConditionMap
 * needs all but provinceCode. The getters return the held item itself, so changes made through
 * them show on this model.
 */
package com.baidu.newbridge.search.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ConditionModel implements KeepAttr {
    private ConditionItemModel searchtype;
    private ConditionItemModel provinceCode;
    private ConditionItemModel industryCode1;
    private ConditionItemModel regCapLevel;
    private ConditionItemModel startYear;
    private ConditionItemModel openStatus;
    /**
     * searchtype and discredited get a prepended default in both map builders, but only
     * getConditionMap puts them in its result.
     */
    private ConditionItemModel discredited;

    public ConditionItemModel getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(ConditionItemModel searchtype) {
        this.searchtype = searchtype;
    }

    public ConditionItemModel getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(ConditionItemModel provinceCode) {
        this.provinceCode = provinceCode;
    }

    public ConditionItemModel getIndustryCode1() {
        return industryCode1;
    }

    public void setIndustryCode1(ConditionItemModel industryCode1) {
        this.industryCode1 = industryCode1;
    }

    public ConditionItemModel getRegCapLevel() {
        return regCapLevel;
    }

    public void setRegCapLevel(ConditionItemModel regCapLevel) {
        this.regCapLevel = regCapLevel;
    }

    public ConditionItemModel getStartYear() {
        return startYear;
    }

    public void setStartYear(ConditionItemModel startYear) {
        this.startYear = startYear;
    }

    public ConditionItemModel getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(ConditionItemModel openStatus) {
        this.openStatus = openStatus;
    }

    public ConditionItemModel getDiscredited() {
        return discredited;
    }

    public void setDiscredited(ConditionItemModel discredited) {
        this.discredited = discredited;
    }
}
