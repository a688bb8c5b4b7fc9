/*
 * Registers the "wenxin" module with ChatWenXinActivity as its start page and a NeedLoginConfig
 * attached at module level.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.main.chat.ChatWenXinActivity;
import com.baidu.newbridge.module.config.NeedLoginConfig;

public class BAChatWenXin extends BABaseModule {

    public static final String MODULE_NAME = "wenxin";

    @Override
    public BABaseConfig getConfig() {
        // Builds a new config instance on each call rather than caching one.
        return new NeedLoginConfig();
    }

    @Override
    public Class<?> getStartClass() {
        return ChatWenXinActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void init(BAModuleModel curModuleModel) {
        // no sub pages
    }

}
