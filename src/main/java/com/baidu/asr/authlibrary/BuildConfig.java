package com.baidu.asr.authlibrary;

// Fields from build type: release
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.baidu.asr.authlibrary";
  public static final String BUILD_TYPE = "release";
}
