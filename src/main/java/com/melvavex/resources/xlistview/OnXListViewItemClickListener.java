/*
 * Same shape as AdapterView.OnItemClickListener, so parent, view, position and id are passed
 * through as the list gives them.
 */
package com.melvavex.resources.xlistview;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row click of XRefreshListView; position counts the pull header as row 0.
 */
public interface OnXListViewItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
