package com.baidu.swan.download;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String LIBRARY_PACKAGE_NAME = "com.baidu.swan.download";
  public final static String BUILD_TYPE = "release";
}
