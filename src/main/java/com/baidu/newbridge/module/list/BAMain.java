/*
 * Declares the main module: the name "main", start class MainFastActivity, and no config object.
 * init binds INDEX to MainFastActivity with a MainConfig and three tab names, and binds MORE_APP
 * to FloorMineAppActivity.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.home.activity.FloorMineAppActivity;
import com.baidu.newbridge.module.config.MainConfig;

/**
 * 首页模块
 *
 */
public class BAMain extends BABaseModule {
    /**
     * ModuleName
     */
    public static final String MODULE_NAME = "main";

    /**
     * 单列(Tab页面)
     */
    public static final String INDEX = "index";

    /**
     * 更多
     */
    public static final String MORE_APP = "moreMineApp";

    @Override
    public BABaseConfig getConfig() {
        // Returns null, unlike the login-gated modules. The config used by this module is passed
        // with the INDEX sub page in init.
        return null;
    }

    @Override
    public Class getStartClass() {
        return MainFastActivity.class;
    }

    @Override
    public void init(BAModuleModel baModuleModel) {
        // This MainConfig is created locally and given only to the INDEX registration. It is not
        // returned by getConfig.
        MainConfig mainConfig = new MainConfig();
        // These three tab names, in this order, are passed to addSubPageAndTabs with the INDEX sub
        // page.
        String[] tabs = new String[]{"home", "monitor",
                "mine"};
        // INDEX points at the start activity, so the tabbed index page and the module start share
        // MainFastActivity.
        baModuleModel.addSubPageAndTabs(INDEX, MainFastActivity.class, mainConfig, tabs);

        // MORE_APP is registered without tabs or config, unlike INDEX.
        baModuleModel.addSubPage(MORE_APP, FloorMineAppActivity.class);
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
