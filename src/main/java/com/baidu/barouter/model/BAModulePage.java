/*
 * Describes one routable page: its activity class, name, interceptors, preload parameter names,
 * tab (sub-module) names and whether tab names are validated. Every collection starts as null and
 * is created on the first add, so getters can return null until something has been added. hasTab
 * reads needCheckSubModule together with subModuleNames to decide whether a requested tab is
 * accepted.
 */
package com.baidu.barouter.model;

import android.text.TextUtils;

import com.baidu.barouter.intercept.BABaseIntercept;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BAModulePage {

    public BAActivityAnim anim;

    public String pageName;
    public Class activityClass;

    public ArrayList<BABaseIntercept> intercepts;

    public List<String> preLoadParams;

    public List<String> subModuleNames;

    /**
     * Defaults to true, so hasTab accepts only listed tab names until this is switched off.
     */
    public boolean needCheckSubModule = true;


    public BAModulePage() {

    }

    /**
     * A null or empty list is ignored. Otherwise entries are appended after any existing ones,
     * duplicates included.
     */
    public void addIntercept(List<BABaseIntercept> intercepts) {
        if (intercepts == null || intercepts.size() == 0) {
            return;
        }
        if (this.intercepts == null) {
            this.intercepts = new ArrayList<>();
        }
        this.intercepts.addAll(intercepts);
    }


    public void addIntercept(BABaseIntercept intercept) {
        if (intercept == null) {
            return;
        }
        if (intercepts == null) {
            intercepts = new ArrayList<>();
        }
        intercepts.add(intercept);
    }

    /**
     * No null check here, so a null param is stored as a list element.
     */
    public void addPreLoadParams(String param) {
        if (preLoadParams == null) {
            preLoadParams = new ArrayList<>();
        }
        preLoadParams.add(param);
    }

    /**
     * Names are appended in array order after existing ones. For example, with "x" already
     * present, {"a","b"} gives x, a, b, and firstTab still returns "x".
     */
    public void addTabs(String[] tab) {
        if (tab == null) {
            return;
        }
        if (subModuleNames == null) {
            subModuleNames = new ArrayList<>();
        }
        subModuleNames.addAll(Arrays.asList(tab));
    }

    /**
     * Returns null when no tab names exist, so callers must handle the no-tab case.
     */
    public String firstTab() {
        if (subModuleNames == null || subModuleNames.isEmpty()) {
            return null;
        }
        return subModuleNames.get(0);
    }

    public Class getActivityClass() {
        return activityClass;
    }

    public String getPageName() {
        return pageName;
    }

    public List<String> getPreLoadParams() {
        return preLoadParams;
    }

    public List<String> getSubModuleNames() {
        return subModuleNames;
    }

    /**
     * With checking on, a null or empty name or a missing list gives false, and otherwise list
     * membership decides. With checking off, any name, even null, gives true.
     */
    public boolean hasTab(String tabName) {
        if (needCheckSubModule) {
            if (subModuleNames == null || TextUtils.isEmpty(tabName)) {
                return false;
            }
            return subModuleNames.contains(tabName);
        }
        else {
            return true;
        }

    }

    public boolean isNeedCheckSubModule() {
        return needCheckSubModule;
    }

    public void setActivityClass(Class activityClass) {
        this.activityClass = activityClass;
    }

    public void setNeedCheckSubModule(boolean needCheckSubModule) {
        this.needCheckSubModule = needCheckSubModule;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Stores the given reference as is, so a later addTabs appends into that same list object, and
     * null clears all tabs.
     */
    public void setSubModuleNames(List<String> tabNames) {
        this.subModuleNames = tabNames;
    }
}
