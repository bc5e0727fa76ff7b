/*
 * Stand-in for com.umeng.socialize.utils.DeviceConfig of the Umeng share SDK (not served). Its
 * context field holds the screen in front (the activity last created or resumed); ContextUtil keeps
 * it up to date from the moment the SDK is first configured (PlatformConfig, called from the
 * Application's onCreate). Null before that and after that screen is destroyed.
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context = null;
}
