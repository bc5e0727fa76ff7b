/*
 * Callback for a header confirm click, given its mode and the view.
 */
package com.melvavex.basicfun.themes;

import android.view.View;

public interface OnHeadConfirmClickListener {
    void onConfirmClick(HeadView.HeadConfirmTypeMode typeMode, View view);
}
