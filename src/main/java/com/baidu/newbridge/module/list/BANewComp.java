/*
 * Registers the new-company module. Its start activity is the search page, and the result list is
 * a separate sub-page with no tabs.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.module.config.NeedLoginConfig;
import com.baidu.newbridge.newcompany.activity.NewCompListActivity;
import com.baidu.newbridge.newcompany.activity.NewCompSearchActivity;

/**
 * 新公司
 */
public class BANewComp extends BABaseModule {
    public static final String MODULE_NAME = "newCompany";

    public static final String LIST = "list";

    @Override
    public BABaseConfig getConfig() {
        return new NeedLoginConfig();
    }

    @Override
    public Class getStartClass() {
        // The start page is a different activity from the LIST page. Other modules in this package
        // reuse one activity for both.
        return NewCompSearchActivity.class;
    }

    @Override
    public void init(BAModuleModel moduleModel) {
        moduleModel.addSubPage(LIST, NewCompListActivity.class);
    }


    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

}
