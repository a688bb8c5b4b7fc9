package com.baidu.barouter.manger;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.model.BAModuleModel;

/**
 * 模块基类：模块名、默认页面、模块配置，init 中注册子页面
 */
public abstract class BABaseModule {

    /**
     * 模块配置，可为null
     */
    public abstract BABaseConfig getConfig();

    /**
     * 默认页面
     */
    public abstract Class getStartClass();

    public abstract String getModuleName();

    /**
     * 注册子页面
     */
    public abstract void init(BAModuleModel model);

    /**
     * 默认页面的tab，默认没有
     */
    public String[] getTabs() {
        return null;
    }
}
