package com.baidu.swan.game.ad;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.baidu.swan.game.ad";
    public static final String BUILD_TYPE = "release";
}
