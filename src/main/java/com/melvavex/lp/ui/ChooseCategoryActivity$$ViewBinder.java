/*
 * Connects a ChooseCategoryActivity's views to its fields. bind looks up the back icon, title text
 * and list view in the source by id, casts each one to its field's type and stores it, and sends
 * the back icon's clicks to the activity's onClick. unbind sets the same three fields back to
 * null.
 */
package com.melvavex.lp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class ChooseCategoryActivity$$ViewBinder<T extends com.melvavex.lp.ui.ChooseCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the layout, and this description text names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    // The debouncing listener ignores a click that arrives before the previous click has finished
    // being handled, so a fast double tap runs onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    view = finder.findRequiredView(source, R.id.choose_item_recycler_view, "field 'chooseItemRecyclerView'");
    target.chooseItemRecyclerView = finder.castView(view, R.id.choose_item_recycler_view, "field 'chooseItemRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.chooseItemRecyclerView = null;
  }
}
