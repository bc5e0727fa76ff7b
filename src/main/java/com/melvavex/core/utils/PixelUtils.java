/*
 * Converts dp to pixels using the screen density.
 */
package com.melvavex.core.utils;

import android.content.Context;

/**
 * 像素转换
 */
public class PixelUtils {

    /**
     * dp to pixels, rounded, e.g. 10dp at density 3.0 gives 30.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }
}
