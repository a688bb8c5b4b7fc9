package com.baidu.ubc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.baidu.ubc";
  public static final String BUILD_TYPE = "release";
  public static final String SDK_VERSION = "2.1.21";
}
