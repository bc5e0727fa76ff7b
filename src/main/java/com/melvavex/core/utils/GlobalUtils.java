/*
 * Small stateless helpers: cancelling an AsyncTask, a random id without dashes, screen width,
 * string reversal and opening the soft keyboard.
 */
package com.melvavex.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.UUID;

/**
 * 常用方法
 */
public class GlobalUtils {

    /**
     * Cancels the task (interrupting it) unless it is null or already finished.
     */
    public static void cancelTask(AsyncTask<?, ?, ?> task) {
        // A pending or running task is cancelled; true allows its worker thread to be interrupted.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
    }

    /**
     * A random UUID without the dashes (32 hex characters).
     */
    public static String getGuidNoConnect() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        // Read from the current display metrics, so the value follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The text reversed, e.g. "abc" gives "cba"; null gives "".
     */
    public static String reverse(String str) {
        if (str == null) {
            return "";
        }
        return new StringBuilder(str).reverse().toString();
    }

    /**
     * Focuses the edit box and opens the soft keyboard for it.
     */
    public static void showSoftInput(Activity activity, EditText editText) {
        // Focus comes first so the keyboard attaches to this box; SHOW_IMPLICIT marks the request
        // as not explicitly made by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service is missing, the keyboard request is skipped silently.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
