/*
 * Single callback that hands a drop panel's View to the listener.
 */
package com.melvavex.resources.popuppanel;

import android.view.View;

public interface DropPanelListener {
    void onDropPanelView(View view);
}
