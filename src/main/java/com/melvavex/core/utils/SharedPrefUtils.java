/*
 * Reads and writes booleans in the app's default SharedPreferences file.
 */
package com.melvavex.core.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * SharedPreferences存取(应用默认配置文件)
 */
public class SharedPrefUtils {

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
