package com.baidu.crm.utils.permission;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.baidu.crm.utils.permission";
  public static final String BUILD_TYPE = "release";
}
