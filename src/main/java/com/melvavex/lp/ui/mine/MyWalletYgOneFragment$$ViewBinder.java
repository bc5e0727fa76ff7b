/*
 * Binds a MyWalletYgOneFragment to its view. bind finds the refresh list and the empty-state
 * layout by id, casts each to its field type and stores it, throwing if either is missing or of
 * the wrong type. unbind nulls both fields, and the fragment's response handlers check for that
 * before touching the views.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

public class MyWalletYgOneFragment$$ViewBinder<T extends MyWalletYgOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myYs_fragment_xlist, "field 'myYsFragmentXlist'");
    target.myYsFragmentXlist = finder.castView(view, R.id.myYs_fragment_xlist, "field 'myYsFragmentXlist'");
    view = finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
    target.favoriteNoneLayout = finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
  }

  @Override
  public void unbind(T target) {
    target.myYsFragmentXlist = null;
    target.favoriteNoneLayout = null;
  }
}
