/*
 * Stand-in for com.umeng.socialize.media.UMImage of the Umeng share SDK (not served). It only keeps
 * the image it is given: this build has no platform client to send it to.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share: a bitmap, a drawable resource or an image url.
 */
public class UMImage {
    private Bitmap bitmap = null;
    private int resId = 0;
    private String url = null;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
