/*
 * Callback for a header back click, given its mode and the view.
 */
package com.melvavex.basicfun.themes;

import android.view.View;

public interface OnHeadBackClickListener {
    void onBackClick(HeadView.HeadBackTypeMode typeMode, View view);
}
