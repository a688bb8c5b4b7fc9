/*
 * Declares the "rank" router module, which supplies no config object and starts at
 * CompanyHotListActivity. init maps three sub page keys to activities, two of them with tab lists.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.main.recommend.RecommendListActivity;
import com.baidu.newbridge.search.hotlist.activity.CompanyHotListActivity;
import com.baidu.newbridge.search.hotlist.activity.PersonHotListActivity;

public class BARank extends BABaseModule {
    public static final String MODULE_NAME = "rank";
    public static final String COMPANY = "company";
    public static final String PERSON = "person";
    public static final String LIST = "list";

    @Override
    public BABaseConfig getConfig() {
        // Returns null, so no config is attached to this module, unlike the modules here that
        // return NeedLoginConfig.
        return null;
    }

    @Override
    public Class getStartClass() {
        return CompanyHotListActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel model) {
        String[] companyTabs = {"all", "separate"};
        model.addSubPageAndTabs(COMPANY, CompanyHotListActivity.class, companyTabs);
        model.addSubPage(PERSON, PersonHotListActivity.class);
        // The LIST tabs come from HomeBottomType tags read through getTag, so their labels follow
        // that enum rather than string literals in this class.
        model.addSubPageAndTabs(LIST, RecommendListActivity.class, HomeBottomType.FINANCE.getTag(), HomeBottomType.REGISTER.getTag(),
                HomeBottomType.CLIME.getTag(), HomeBottomType.SEARCH_COMPANY.getTag(), HomeBottomType.SEARCH_PERSON.getTag());
    }
}
