/*
 * Builds the three endpoint URLs, each by appending a fixed path to the shared host constant from
 * URLConfig. Callers pass each URL through the common-parameter runtime before sending a request.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import com.baidu.swan.apps.config.URLConfig;

public class BaijiahaoUrlConfig {
    public static String getBaijiahaoGuideConfigUrl() {
        return String.format("%s/ma/component/getconfig", URLConfig.BAIDU_HOST);
    }

    public static String getBaijiahaoInfoUrl() {
        return String.format("%s/ma/component/followbaijiahao/detail", URLConfig.BAIDU_HOST);
    }

    public static String followBaijiahaoUrl() {
        return String.format("%s/ma/component/followbaijiahao/receive", URLConfig.BAIDU_HOST);
    }
}
