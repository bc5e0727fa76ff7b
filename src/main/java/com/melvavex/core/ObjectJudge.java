/*
 * Static null-safe checks for collections, arrays and flag strings, plus a foreground test that
 * reads the process list from ActivityManager.
 */
package com.melvavex.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

/**
 * 对象判断
 */
public class ObjectJudge {

    /**
     * 集合是否为空
     */
    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 数组是否为空
     */
    public static boolean isNullOrEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * "1" and "true" (any case) are true; null and anything else are false.
     */
    public static boolean isTrue(String value) {
        // TextUtils.equals and equalsIgnoreCase both accept null, so a null value returns false
        // without throwing; " true" with a space is false.
        return TextUtils.equals(value, "1") || "true".equalsIgnoreCase(value);
    }

    /**
     * True when the app's process is not in the foreground. A process the system does not list
     * counts as foreground.
     */
    public static boolean isBackgroundRunning(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            // Only the process named exactly like the package is checked; processes with a
            // ":suffix" name never match.
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (TextUtils.equals(process.processName, activity.getPackageName())) {
                    // Any importance other than foreground, including visible, counts as
                    // background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
