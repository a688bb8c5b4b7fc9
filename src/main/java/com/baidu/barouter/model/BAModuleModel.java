package com.baidu.barouter.model;

import android.text.TextUtils;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.constant.BAModuleType;
import com.baidu.barouter.intercept.BABaseIntercept;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一个已注册的模块：默认页面（以模块名为页面名）、子页面、模块拦截器和动画
 */
public class BAModuleModel {
    public String moduleName;
    public Class startClass;
    public BAActivityAnim anim;
    public int moduleType = BAModuleType.NATIVE;
    public ArrayList<BABaseIntercept> intercepts;
    public HashMap<String, BAModulePage> subPages = new HashMap<>();

    public BAModuleModel(String moduleName, Class startClass) {
        this.moduleName = moduleName;
        this.startClass = startClass;
        // 默认页面，页面名即模块名；子页面可用模块名重新注册它
        addSubPage(moduleName, startClass);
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

    public void addIntercept(List<BABaseIntercept> intercepts) {
        if (intercepts == null || intercepts.size() == 0) {
            return;
        }
        if (this.intercepts == null) {
            this.intercepts = new ArrayList<>();
        }
        this.intercepts.addAll(intercepts);
    }

    public ArrayList<BABaseIntercept> getIntercepts() {
        return intercepts;
    }

    public int getModuleType() {
        return moduleType;
    }

    /**
     * 空页面名指默认页面；未注册的页面返回null
     */
    public BAModulePage getSubPage(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            pageName = moduleName;
        }
        return subPages.get(pageName);
    }

    /**
     * 同 getSubPage；没有页面名而默认页面没有所要的 tab 时，取注册了这个 tab 的页面
     * （如 main 的 monitor tab 在 index 页面上）
     */
    public BAModulePage getSubPage(String pageName, String tab) {
        BAModulePage page = getSubPage(pageName);
        if (TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(tab) && (page == null || !page.hasTab(tab))) {
            for (BAModulePage subPage : subPages.values()) {
                if (subPage.subModuleNames != null && subPage.subModuleNames.contains(tab)) {
                    return subPage;
                }
            }
        }
        return page;
    }

    /**
     * 未注册的页面取默认页面
     */
    public BAModulePage getSubPageOrMain(String pageName) {
        BAModulePage page = getSubPage(pageName);
        if (page == null) {
            page = subPages.get(moduleName);
        }
        return page;
    }

    public BAModulePage addSubPage(String pageName, Class activityClass) {
        return addSubPageAndTabs(pageName, activityClass, null, (String[]) null);
    }

    public BAModulePage addSubPage(String pageName, Class activityClass, BABaseConfig config) {
        return addSubPageAndTabs(pageName, activityClass, config, (String[]) null);
    }

    public BAModulePage addSubPageAndTabs(String pageName, Class activityClass, String... tabs) {
        return addSubPageAndTabs(pageName, activityClass, null, tabs);
    }

    /**
     * 注册子页面，同名页面被替换
     */
    public BAModulePage addSubPageAndTabs(String pageName, Class activityClass, BABaseConfig config, String... tabs) {
        BAModulePage page = new BAModulePage();
        page.setPageName(pageName);
        page.setActivityClass(activityClass);
        page.addTabs(tabs);
        if (config != null) {
            config.init(null, page);
        }
        subPages.put(pageName, page);
        return page;
    }
}
