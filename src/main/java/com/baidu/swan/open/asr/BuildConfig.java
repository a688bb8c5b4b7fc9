package com.baidu.swan.open.asr;

public final class BuildConfig {
    public BuildConfig(){}
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.baidu.swan.open.asr";
    public static final String BUILD_TYPE = "release";
}
