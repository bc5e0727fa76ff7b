/*
 * Settings returned by BaseXListAdapter.getInstanceView. The adapter caches this object, so setter
 * calls on it still take effect on later getView calls. enableSliding, though, is read only when a
 * new row is inflated, and the other fields are read on each use.
 */
package com.melvavex.resources.xlistview;

import android.app.Activity;

/**
 * How BaseXListAdapter builds its rows: the row layout, the context it is inflated with, whether
 * rows can be slid open for operations and whether a row click reaches the list.
 */
public class XListInstanceEntity<VH> {
    /**
     * Used to inflate rows and to create SlidingSlideView; it must be set before the first row is
     * built.
     */
    private Activity context = null;
    /**
     * Zero until set; inflating resource 0 throws.
     */
    private int layoutItemId = 0;
    private VH holder = null;
    private boolean enableSliding = false;
    /**
     * True by default, so every row is clickable unless this is turned off.
     */
    private boolean enableItemViewClick = true;

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public int getLayoutItemId() {
        return layoutItemId;
    }

    public void setLayoutItemId(int layoutItemId) {
        this.layoutItemId = layoutItemId;
    }

    public VH getHolder() {
        return holder;
    }

    public void setHolder(VH holder) {
        this.holder = holder;
    }

    public boolean isEnableSliding() {
        return enableSliding;
    }

    public void setEnableSliding(boolean enableSliding) {
        this.enableSliding = enableSliding;
    }

    public boolean isEnableItemViewClick() {
        return enableItemViewClick;
    }

    public void setEnableItemViewClick(boolean enableItemViewClick) {
        this.enableItemViewClick = enableItemViewClick;
    }
}
