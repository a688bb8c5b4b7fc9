/*
 * Declares the "search" router module, with no config object and SearchActivity as its start
 * class. init points five keys at SearchResultActivity, four of them with their own SearchConfig,
 * and two more keys at other activities. Only SEARCH_COMPANY and SEARCH_COMPANY_LIST_ANIM take the
 * five-tab list.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.module.config.SearchConfig;
import com.baidu.newbridge.search.normal.activity.BrandProjectListActivity;
import com.baidu.newbridge.search.normal.activity.CompanyRelationPersonActivity;
import com.baidu.newbridge.search.normal.activity.SearchActivity;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;

public class BASearch extends BABaseModule {
    public static final String MODULE_NAME = "search";

    public static final String SEARCH_COMPANY = "company";
    public static final String SEARCH_PERSON = "person";
    public static final String SEARCH_COMPANY_LIST = "companyList";
    public static final String SEARCH_COMPANY_LIST_ANIM = "companyListAnim";
    public static final String SEARCH_PERSON_LIST = "personList";
    public static final String SEARCH_GROUP = "group";
    public static final String SEARCH_RELATION = "relationPerson";
    public static final String BRAND_LIST = "brandList";
    public static final String RISK_LIST = "riskList";
    public static final String PATENT_LIST = "patentList";

    @Override
    public BABaseConfig getConfig() {
        return null;
    }

    @Override
    public Class getStartClass() {
        return SearchActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel model) {
        // Each of these three calls builds its own SearchConfig, so no config instance is shared
        // between keys.
        model.addSubPage(SEARCH_COMPANY_LIST, SearchResultActivity.class, new SearchConfig());
        model.addSubPage(SEARCH_PERSON, SearchResultActivity.class, new SearchConfig());
        model.addSubPage(SEARCH_PERSON_LIST, SearchResultActivity.class, new SearchConfig());
        // This config goes only to SEARCH_COMPANY, which gets tabs as well as a config.
        SearchConfig config = new SearchConfig();
        String[] companyTabs = {"company", "person", "risk", "brand", "patent"};
        model.addSubPageAndTabs(SEARCH_COMPANY, SearchResultActivity.class, config, companyTabs);
        // Same five tab names as companyTabs but in a separate array, and the ANIM key is added
        // without any SearchConfig, using the tabs-only overload.
        String[] animTabs = {"company", "person", "risk", "brand", "patent"};
        model.addSubPageAndTabs(SEARCH_COMPANY_LIST_ANIM, SearchResultActivity.class, animTabs);
        model.addSubPage(SEARCH_GROUP, BrandProjectListActivity.class);
        model.addSubPage(SEARCH_RELATION, CompanyRelationPersonActivity.class);
    }
}
