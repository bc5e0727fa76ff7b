/*
 * Callback base with empty bodies, so subclasses override only the events they need;
 * BasePresentationModel forwards list refresh, load-more, scroll and item clicks here.
 */
package com.melvavex.lp.databinding;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class OnBinderListViewListener {
    public void onListRefresh(){}

    public void onListLoadMore(){}

    public void onListLastVisibleItem(int lastVisible){}
    public void onListScrollPosition(int firstVisible){}

    public void onItemClickListener(final ItemClickEvent itemClickEvent){}
}
