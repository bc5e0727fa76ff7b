/*
 * Connects the fragment's list and empty-state layout fields to views found by id, and clears both
 * again on unbind. Each lookup is required, so a layout that lacks either id fails here at bind
 * time rather than later.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

public class MyAllOrderOneFragment$$ViewBinder<T extends com.melvavex.lp.ui.mine.MyAllOrderOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allOrder_oneFragment_xlist, "field 'allOrderOneFragmentXlist'");
    target.allOrderOneFragmentXlist = finder.castView(view, R.id.allOrder_oneFragment_xlist, "field 'allOrderOneFragmentXlist'");
    view = finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
    target.favoriteNoneLayout = finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
  }

  /**
   * Nulling both fields is what lets the fragment's service callbacks notice a destroyed view and
   * return early.
   */
  @Override public void unbind(T target) {
    target.allOrderOneFragmentXlist = null;
    target.favoriteNoneLayout = null;
  }
}
