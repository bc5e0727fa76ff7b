package com.melvavex.ypresources;

/**
 * BUGLY_APPID is public and not final, so any code can reassign it before use.
 */
public class ThirdConfig {

    /**
     * Bugly标识
     */
    public static String BUGLY_APPID = "YOUR_BUGLY_APPID";

}
