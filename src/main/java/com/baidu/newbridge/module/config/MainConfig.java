/*
 * Route config whose only rule is MainConfigIntercept, which sets activity reuse flags.
 */
package com.baidu.newbridge.module.config;

import com.baidu.barouter.config.BABaseConfig;

public class MainConfig extends BABaseConfig {

    @Override
    public void config() {
        addIntercept(new MainConfigIntercept(this));
    }
}
