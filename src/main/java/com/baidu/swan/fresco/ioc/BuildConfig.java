package com.baidu.swan.fresco.ioc;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.baidu.swan.fresco.ioc";
    public static final String BUILD_TYPE = "release";
}
