/*
 * Reads screen metrics by filling a new DisplayMetrics from the activity's default display; each
 * call returns a fresh object.
 */
package com.melvavex.core;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 对象获取
 */
public class ObjectManager {

    /**
     * Metrics of the activity's default display (widthPixels, heightPixels, density).
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
