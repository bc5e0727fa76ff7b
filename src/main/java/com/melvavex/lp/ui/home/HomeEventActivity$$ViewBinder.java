/*
 * Wires HomeEventActivity's three bound views and its back-button click through ButterKnife's
 * Finder. bind looks up each view by id in source, casts it into the matching target field, and
 * routes return_ib clicks to target.onClick; unbind clears the same fields so the activity stops
 * holding view references.
 */
package com.melvavex.lp.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class HomeEventActivity$$ViewBinder<T extends com.melvavex.lp.ui.home.HomeEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the field description, when the layout has no view with
    // this id, so an id removed from the layout must also be removed here.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.screen_commodity_recycler_view, "field 'screenCommodityRecyclerView'");
    target.screenCommodityRecyclerView = finder.castView(view, R.id.screen_commodity_recycler_view, "field 'screenCommodityRecyclerView'");
    view = finder.findRequiredView(source, R.id.screen_commodity_none_layout, "field 'screenCommodityNoneLayout'");
    target.screenCommodityNoneLayout = finder.castView(view, R.id.screen_commodity_none_layout, "field 'screenCommodityNoneLayout'");
    view = finder.findRequiredView(source, R.id.return_ib, "method 'onClick'");
    // A debouncing listener ignores further clicks until the current one has been dispatched, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
  }

  /**
   * return_ib is not cleared because no field holds it; only its listener was set.
   */
  @Override public void unbind(T target) {
    target.subjectTv = null;
    target.screenCommodityRecyclerView = null;
    target.screenCommodityNoneLayout = null;
  }
}
