/*
 * Declares the "system" router module with a single sub-page, appstore, mapped to
 * AppMarketActivity, which is also its start class; getConfig returns null.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.module.other.AppMarketActivity;

/**
 * 系统模块
 */
public class BASystem extends BABaseModule {
    public static final String MODULE_NAME = "system";
    public static final String APPSTORE = "appstore";

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public Class getStartClass() {
        return AppMarketActivity.class;
    }

    @Override
    public void init(BAModuleModel baseUrlManger) {
        // This is the same activity getStartClass returns, registered again under the APPSTORE key
        // with no config.
        baseUrlManger.addSubPage(APPSTORE, AppMarketActivity.class);
    }

    @Override
    public BABaseConfig getConfig() {
        return null;
    }
}
