package com.baidu.newbridge.module.config;

import com.baidu.barouter.config.BABaseConfig;

/**
 * 路由配置：该页面没有拦截器，也不改默认过渡动画
 */
public class UFOConfig extends BABaseConfig {
    @Override
    public void config() {
    }
}
