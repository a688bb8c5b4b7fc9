/*
 * Declares the IP-limit module under the name "ip_limit". It has IpLimitActivity as its start
 * class, no config object and no sub pages.
 */
package com.baidu.newbridge.module.list;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.manger.BABaseModule;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.newbridge.iplimit.IpLimitActivity;

/**
 * IP限制
 *
 */
public class BAIPLimit extends BABaseModule {
    /**
     * ModuleName
     */
    public static final String MODULE_NAME = "ip_limit";

    @Override
    public BABaseConfig getConfig() {
        // Null is returned, so this module carries no config object.
        return null;
    }

    @Override
    public Class getStartClass() {
        return IpLimitActivity.class;
    }

    /**
     * Nothing is registered, so IpLimitActivity is the module's only activity.
     */
    @Override
    public void init(BAModuleModel baModuleModel) {
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
