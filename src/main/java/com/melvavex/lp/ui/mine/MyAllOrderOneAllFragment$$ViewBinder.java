/*
 * Binds MyAllOrderOneAllFragment's list view and its empty-state layout from the fragment's
 * inflated view, failing with the field name in the message if either id is missing. unbind resets
 * both fields to null, which the fragment's null checks on the list rely on after onDestroyView.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

public class MyAllOrderOneAllFragment$$ViewBinder<T extends MyAllOrderOneAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allOrder_oneFragment_xlist, "field 'allOrderOneFragmentXlist'");
    target.allOrderOneFragmentXlist = finder.castView(view, R.id.allOrder_oneFragment_xlist, "field 'allOrderOneFragmentXlist'");
    view = finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
    target.favoriteNoneLayout = finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
  }

  @Override public void unbind(T target) {
    target.allOrderOneFragmentXlist = null;
    target.favoriteNoneLayout = null;
  }
}
