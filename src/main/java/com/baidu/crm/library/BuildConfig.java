package com.baidu.crm.library;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public BuildConfig() {
    }

    public static final String LIBRARY_PACKAGE_NAME = "com.baidu.crm.library";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";

}
