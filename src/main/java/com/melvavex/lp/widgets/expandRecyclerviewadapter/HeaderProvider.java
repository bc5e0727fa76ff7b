package com.melvavex.lp.widgets.expandRecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Interface for Header View Holders.
 */
public interface HeaderProvider {
    /**
     * Get the header view for the previous position
     *
     * @param recyclerView the RecyclerView from which to get the Header View.
     * @param position The index we are looking at
     * @return The view.
     */
    View getHeader(final RecyclerView recyclerView, final int position);

    /**
     * Invalidate the Headers.
     */
    void invalidate();

}
