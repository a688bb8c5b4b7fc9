package com.baidu.newbridge.module.config;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.newbridge.application.swan.SwanActivity;

/**
 * 小程序页路由配置；getUrl 把小程序内页面路径拼成小程序的打开地址
 */
public class SwanConfig extends BABaseConfig {
    @Override
    public void config() {
    }

    /**
     * @param path 小程序内的页面路径，以 "/" 开头，如 "/pages/business/main/index?fr=x"
     */
    public String getUrl(String path) {
        return SwanActivity.APP_SWAN_URL + path;
    }
}
