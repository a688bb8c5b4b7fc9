/*
 * Declares the group module: the name "group", a NeedLoginConfig as its config, and
 * CompanyGroupActivity as both the start class and the DETAIL sub page.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.module.config.NeedLoginConfig;
import com.baidu.newbridge.search.normal.activity.CompanyGroupActivity;

/**
 * 集团模块
 *
 */
public class BAGroup extends BABaseModule {

    /**
     * moduleName
     */
    public static final String MODULE_NAME = "group";

    /**
     * 集团详情
     */
    public static final String DETAIL = "detail";


    @Override
    public BABaseConfig getConfig() {
        // A new NeedLoginConfig is returned on each call.
        return new NeedLoginConfig();
    }

    @Override
    public Class getStartClass() {
        return CompanyGroupActivity.class;
    }

    @Override
    public void init(BAModuleModel baModuleModel) {
        // DETAIL points at the start activity, so the detail sub page and the module start open
        // the same activity class.
        baModuleModel.addSubPage(DETAIL, CompanyGroupActivity.class);
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
