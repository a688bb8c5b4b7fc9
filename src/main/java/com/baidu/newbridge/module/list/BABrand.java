/*
 * Registers the "searchBrand" module with SearchBrandHomeActivity as its start page. init adds two
 * sub pages to the given model: "search" for SearchBrandActivity and "resultList" for
 * SearchBrandListActivity.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.search.normal.activity.SearchBrandActivity;
import com.baidu.newbridge.search.normal.activity.SearchBrandHomeActivity;
import com.baidu.newbridge.search.normal.activity.SearchBrandListActivity;

public class BABrand extends BABaseModule {

    public static final String MODULE_NAME = "searchBrand";
    public static final String SEARCH = "search";
    /**
     * Holds the same value as BAAdvanceSearch.RESULT_LIST, but it is registered under a different
     * module name.
     */
    public static final String RESULT_LIST = "resultList";

    @Override
    public BABaseConfig getConfig() {
        // No module-level config is returned, and the sub pages in init get none of their own.
        return null;
    }

    @Override
    public Class<?> getStartClass() {
        return SearchBrandHomeActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel curModuleModel) {
        curModuleModel.addSubPage(SEARCH, SearchBrandActivity.class);
        curModuleModel.addSubPage(RESULT_LIST, SearchBrandListActivity.class);

    }
}
