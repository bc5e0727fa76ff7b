/*
 * Static helpers that build an Android Toast and show it at once, with overloads for literal text
 * or a string resource id, each fixing the duration at short or long or passing it through.
 */
package com.melvavex.core.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToastUtils {

    /**
     * Every overload ends here; Toast.makeText needs a thread with a Looper, so call these from
     * the main thread.
     */
    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * getString throws Resources.NotFoundException if resId is not a string resource.
     */
    public static void showShort(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Shows with the given duration (callers pass Toast.LENGTH_SHORT).
     */
    public static void showShort(Context context, String text, int duration) {
        // The duration is passed through unchanged, so Toast.LENGTH_LONG here gives a long toast
        // despite the method name.
        show(context, text, duration);
    }

    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }
}
