/*
 * Holds application IDs, keys and secrets for the external SDKs the app uses, as public static
 * mutable fields that other code reads by name; nothing here checks or loads them.
 */
package com.melvavex.lp.configs;

public class YuPaiThirdConfig {
    //腾讯Bugly APPID
    public static String BUGLY_APPID = "YOUR_BUGLY_APP_ID";

    public static String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
    public static String TENCENT_APP_KEY = "YOUR_TENCENT_APP_KEY";

    public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";



    public static String UMENG_APP_KEY_FOR_SHARE = "YOUR_UMENG_APP_KEY";
    public static String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static String APP_MASTER_SECRET = "YOUR_APP_MASTER_SECRET";

}
