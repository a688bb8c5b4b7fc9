package com.baidu.xin.aiqicha;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.baidu.xin.aiqicha";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Online_";
  public static final int VERSION_CODE = 2026101501;
  public static final String VERSION_NAME = "3.11.0";
}
