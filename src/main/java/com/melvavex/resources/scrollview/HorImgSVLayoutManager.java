/*
 * A LinearLayoutManager built only from a context, so it starts vertical and not reversed until
 * changed.
 */
package com.melvavex.resources.scrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Layout manager of HorImgScrollView; orientation and direction are set by the view's build().
 */
public class HorImgSVLayoutManager extends LinearLayoutManager {

    public HorImgSVLayoutManager(Context context) {
        super(context);
    }
}
