package com.melvavex.lp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.melvavex.lp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "updateapks";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3.1";
  public static final boolean LOG_DEBUG = false;
}
