package com.baidu.crm.customui;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.baidu.crm.customui";
    public static final String BUILD_TYPE = "release";
}
