/*
 * Declares the H5 module. It returns an H5Config as its config, uses WebViewActivity as its start
 * class, and registers no sub pages, so WebViewActivity is its only activity.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.activity.web.WebViewActivity;
import com.baidu.newbridge.module.config.H5Config;

/**
 * H5模块
 *
 */
public class BAH5 extends BABaseModule {
    /**
     * H5模块ID
     */
    public static final String MODULE_NAME = "h5";


    @Override
    public BABaseConfig getConfig() {
        // A new H5Config is created on every call.
        return new H5Config();
    }

    @Override
    public Class getStartClass() {
        return WebViewActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    /**
     * The empty body means no sub-page keys exist for this module.
     */
    @Override
    public void init(BAModuleModel baModuleModel) {
    }
}
