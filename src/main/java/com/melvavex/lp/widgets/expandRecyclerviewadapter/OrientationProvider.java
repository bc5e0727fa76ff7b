package com.melvavex.lp.widgets.expandRecyclerviewadapter;

import android.support.v7.widget.RecyclerView;

/**
 * Interface to allow developers to query orientation layout.
 */
public interface OrientationProvider {
    /**
     * Returns the layout orientation that the given RecyclerView uses.
     */
    int getOrientation(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);
}
