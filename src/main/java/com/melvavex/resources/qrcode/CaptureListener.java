/*
 * Callback that receives a decoded ZXing Result together with the barcode Bitmap.
 */
package com.melvavex.resources.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface CaptureListener {
    void handleDecode(Result rawResult, Bitmap barcode);
}
