/*
 * Passes every read to an inner zxing source built with the same crop; its last argument, false,
 * turns off horizontal mirroring. super(width, height) stores the crop size, so getWidth and
 * getHeight report the crop and not the full frame.
 */
package com.melvavex.resources.qrcode;

import com.google.zxing.LuminanceSource;

/**
 * Luminance of a cropped area of a camera preview frame (planar YUV, e.g. NV21). The work is done
 * by zxing's own PlanarYUVLuminanceSource, which is final and so is wrapped here.
 */
public class PlanarYUVLuminanceSource extends LuminanceSource {

    private com.google.zxing.PlanarYUVLuminanceSource source;

    public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight,
                                    int left, int top, int width, int height) {
        super(width, height);
        source = new com.google.zxing.PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight,
                left, top, width, height, false);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }
}
