package com.baidu.swan.apps.ioc.interfaces;

/**
 * 小程序接口相关配置管理
 */
public interface ISwanH2HeartBeatConfig {

    /**
     * 判断 SwanApp 是否允许在后台运行。
     *
     * @return 默认 true
     */
    boolean allowOnBackground();

    /**
     * 默认实现
     */
    ISwanH2HeartBeatConfig DEFAULT = new ISwanH2HeartBeatConfig() {
        @Override
        public boolean allowOnBackground() {
            // Allows running in the background, matching the documented default of true.
            return true;
        }
    };

}
