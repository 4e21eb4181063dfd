package com.torberex.triplem;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.torberex.triplem";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 628;

  public static final String VERSION_NAME = "4.4.483.96";

  public static final boolean DEV = false;

  public static final boolean RELEASE = true;
}
