/*
 * Stand-in for com.umeng.socialize.media.UMImage of the Umeng share SDK (not served). This build has
 * no platform client to send an image to, so the image it is given is not kept.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share: a bitmap, a drawable resource or an image url.
 */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
