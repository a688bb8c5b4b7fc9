/*
 * Declares the login module under the name "login". It has a LoginConfig as its config,
 * LoginActivity as its start class and no sub pages.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.login.activity.LoginActivity;
import com.baidu.newbridge.module.config.LoginConfig;

/**
 * login模块
 *
 */
public class BALogin extends BABaseModule {
    /**
     * ModuleName
     */
    public static final String MODULE_NAME = "login";

    @Override
    public BABaseConfig getConfig() {
        // A new LoginConfig is built on each call. It is not NeedLoginConfig, which several
        // modules in this package return.
        return new LoginConfig();
    }

    @Override
    public Class getStartClass() {
        return LoginActivity.class;
    }

    /**
     * No sub pages are added, so LoginActivity is the only activity this module names.
     */
    @Override
    public void init(BAModuleModel baModuleModel) {
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
