/*
 * Registers the "advancedSearch" module. It opens SeniorSearchActivity as its start page, and init
 * adds CompanyListActivity to the given model as a sub page under the key "resultList".
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.search.normal.activity.CompanyListActivity;
import com.baidu.newbridge.search.senior.ui.SeniorSearchActivity;

public class BAAdvanceSearch extends BABaseModule {

    public static final String MODULE_NAME = "advancedSearch";
    public static final String RESULT_LIST = "resultList";

    @Override
    public BABaseConfig getConfig() {
        // No module-level config is supplied, and none is attached to the sub page in init either.
        return null;
    }

    @Override
    public Class<?> getStartClass() {
        return SeniorSearchActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel curModuleModel) {
        curModuleModel.addSubPage(RESULT_LIST, CompanyListActivity.class);

    }

}
