package com.melvavex.lp.widgets.expandRecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Supplies header ids and header view holders next to the normal item methods. VH is the header
 * holder type, which can differ from the item holder type of the same adapter.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * Returns the header id for the item at the given position.
     *
     * @param position the item position
     * @return the header id
     */
    long getHeaderId(int position);

    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    int getItemCount();

    /**
     * Returns a new {@link VH}
     * This should be an inflated View.
     *
     * @param parent the ViewGroup parent of the new View
     * @return the newly created {@link VH}
     */
    VH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Binds the data for the Header in the specified position to the given viewholder instance
     *
     * @param holder   the target {@link VH}
     * @param position the position of the header
     */
    void onBindHeaderViewHolder(VH holder, int position);

}
