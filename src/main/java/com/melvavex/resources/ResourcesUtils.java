/*
 * Holds a dp-to-pixel conversion and a main-thread runner backed by one static Handler.
 */
package com.melvavex.resources;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Small helpers shared by the views and dialogs of this library.
 */
public class ResourcesUtils {

    /**
     * Bound to the main looper when the class loads, so a post from any thread queues the runnable
     * on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px(像素)
     */
    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 在主线程中执行
     * Runs at once when called on the main thread, otherwise posts to it (as
     * Activity.runOnUiThread does).
     */
    public static void mainUiRun(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
