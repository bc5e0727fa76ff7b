/*
 * Changes GridLayoutManager only by turning on auto-measure in its constructor, so the span layout
 * is inherited unchanged and only the way the list sizes itself differs.
 */
package com.melvavex.lp.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager for a RecyclerView whose height is wrap_content (for example a grid inside
 * a scrolling page): the list is measured to the height of all its rows.
 */
public class WrappableGridLayoutManager extends GridLayoutManager {

    public WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // With auto-measure the RecyclerView lays its children out while measuring and takes
        // their total height when its own height is wrap_content.
        setAutoMeasureEnabled(true);
    }
}
