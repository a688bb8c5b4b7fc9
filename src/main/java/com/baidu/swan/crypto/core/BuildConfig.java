package com.baidu.swan.crypto.core;

public final class BuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.baidu.swan.crypto.core";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

}
