/*
 * Wires the views of a HomeFragment's layout into its fields and click handler. bind looks up each
 * id under source, fails if one is missing, casts the view to the field's type and assigns it; the
 * search bar's text view gets a click listener that calls onSearchBarClick. unbind clears the four
 * view fields once the fragment's view is gone.
 */
package com.melvavex.lp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.resources.search.SearchBoxView;
import com.melvavex.resources.xlistview.XRefreshListView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.left_tv, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.search_bar_sbv, "field 'searchBarSbv'");
    target.searchBarSbv = finder.castView(view, R.id.search_bar_sbv, "field 'searchBarSbv'");
    view = finder.findRequiredView(source, R.id.home_lst_xrv, "field 'homeLstXrv'");
    target.homeLstXrv = finder.castView(view, R.id.home_lst_xrv, "field 'homeLstXrv'");
    view = finder.findRequiredView(source, R.id.search_bar_sbv_tv, "method 'onSearchBarClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSearchBarClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.leftTv = null;
    target.rightTv = null;
    target.searchBarSbv = null;
    target.homeLstXrv = null;
  }
}
