/*
 * Callback pair for a ZXing decode result with its luminance source, or a failure.
 */
package com.melvavex.resources.qrcode;

import com.google.zxing.Result;

public interface DecodeListener {
    void onDecodeSucceeded(Result rawResult, PlanarYUVLuminanceSource source);
    void onDecodeFailed();
}
