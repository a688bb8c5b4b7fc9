package com.baidu.swan.cookiesync;

/**
 * Cookie同步模块的构建配置
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.baidu.swan.cookiesync";
    public static final String BUILD_TYPE = "release";
}
