/*
 * Both callbacks take no arguments and return nothing to the list.
 */
package com.melvavex.resources.xlistview;

/**
 * Pull-down refresh and pull-up load-more of XRefreshListView (and of XRefreshEmptyView).
 */
public interface OnXListViewListener {
    void onRefresh();

    void onLoadMore();
}
