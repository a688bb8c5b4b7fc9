package com.baidu.swan.open.tts;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.baidu.swan.open.tts";

    public BuildConfig() {
    }
}
