/*
 * Declares the find module: the name "find", start class FindActivity, no config object, and one
 * sub page keyed "home" that points to the same FindActivity.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.main.find.activity.FindActivity;

/**
 * 发现模块
 *
 */
public class BAFind extends BABaseModule {
    /**
     * 发现ModuleName
     */
    public static final String MODULE_NAME = "find";

    /**
     * 发现首页
     */
    public static final String FIND_HOME = "home";


    @Override
    public BABaseConfig getConfig() {
        // Returning null means this module supplies no config object.
        return null;
    }

    @Override
    public Class getStartClass() {
        return FindActivity.class;
    }

    @Override
    public void init(BAModuleModel baModuleModel) {
        // FIND_HOME maps to the start activity itself, so the home sub page and the module start
        // name the same screen class.
        baModuleModel.addSubPage(FIND_HOME, FindActivity.class);
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
