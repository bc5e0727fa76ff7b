/*
 * Binds the message list and its empty-state layout into a MessageFragment's fields, failing if
 * either id is missing. unbind nulls both fields.
 */
package com.melvavex.lp.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menage_xlist, "field 'menageXlist'");
    target.menageXlist = finder.castView(view, R.id.menage_xlist, "field 'menageXlist'");
    view = finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
    target.favoriteNoneLayout = finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
  }

  /**
   * Nulling lets MessageFragment's request callbacks detect a destroyed view, as
   * onRequestCompleted checks menageXlist for null.
   */
  @Override public void unbind(T target) {
    target.menageXlist = null;
    target.favoriteNoneLayout = null;
  }
}
