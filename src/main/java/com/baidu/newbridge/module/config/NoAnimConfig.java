/*
 * Route config whose only effect is setting both activity animation resources to 0.
 */
package com.baidu.newbridge.module.config;

import com.baidu.barouter.config.BABaseConfig;

/**
 * 无过渡动画配置
 */
public class NoAnimConfig extends BABaseConfig {

    @Override
    public void config() {
        setActivityAnim( 0, 0);
    }
}
