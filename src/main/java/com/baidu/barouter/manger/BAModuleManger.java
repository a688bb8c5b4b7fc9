package com.baidu.barouter.manger;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.model.BAGlobalConfig;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.barouter.utils.BALogUtils;

import java.util.HashMap;

/**
 * 模块注册表
 */
public class BAModuleManger {
    private static final HashMap<String, BAModuleModel> MODULES = new HashMap<>();

    private static BAGlobalConfig globalConfig;

    /**
     * 设置全局配置，在注册模块之前调用
     */
    public static void init(BAGlobalConfig config) {
        globalConfig = config;
    }

    public static BAGlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    /**
     * 注册模块：全局拦截器、模块配置，再由模块注册子页面
     */
    public static void addModule(BABaseModule module) {
        if (module == null) {
            return;
        }
        BAModuleModel model = createModule(module.getModuleName(), module.getStartClass(), module.getConfig());
        model.getSubPage(null).addTabs(module.getTabs());
        module.init(model);
    }

    /**
     * 注册单页面模块
     */
    public static void addModule(String moduleName, Class startClass) {
        createModule(moduleName, startClass, null);
    }

    /**
     * 注册单页面模块
     */
    public static void addModule(String moduleName, Class startClass, BABaseConfig config) {
        createModule(moduleName, startClass, config);
    }

    /**
     * 未注册的模块返回null
     */
    public static BAModuleModel getModule(String moduleName) {
        BAModuleModel model;
        synchronized (MODULES) {
            model = MODULES.get(moduleName);
        }
        if (model == null) {
            BALogUtils.log("module not found: " + moduleName);
        }
        return model;
    }

    private static BAModuleModel createModule(String moduleName, Class startClass, BABaseConfig config) {
        BAModuleModel model = new BAModuleModel(moduleName, startClass);
        if (globalConfig != null) {
            model.addIntercept(globalConfig.getIntercepts());
        }
        if (config != null) {
            config.init(model, null);
        }
        synchronized (MODULES) {
            MODULES.put(moduleName, model);
        }
        return model;
    }
}
