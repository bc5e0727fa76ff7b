package com.melvavex.basicfun;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.melvavex.basicfun";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 253;
  public static final String VERSION_NAME = "1.1.138";
  public static final boolean LOG_DEBUG = false;
}
