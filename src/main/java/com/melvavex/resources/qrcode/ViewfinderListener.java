/*
 * Two drawing hooks, each given a Canvas, a width and a Paint, for the first and last canvas
 * passes.
 */
package com.melvavex.resources.qrcode;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface ViewfinderListener {
    void onFirstCanvas(Canvas canvas, int width, Paint paint);
    void onLastCanvas(Canvas canvas, int width, Paint paint);
}
