package com.welsara.jhtfactory;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welsara.jhtfactory";
  public static final String FLAVOR = "jht";
  public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2026-03-31 14:28";
  public static final int VERSION_CODE = 337;
  public static final String VERSION_NAME = "3.3.7";
}
