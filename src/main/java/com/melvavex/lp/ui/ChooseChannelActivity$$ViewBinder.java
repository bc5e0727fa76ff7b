/*
 * Connects ChooseChannelActivity's title bar and its two lists to the activity's fields. bind
 * finds each view by id in the source, casts it to the field's type and stores it. It sends
 * back-icon clicks to onBackClick and right-hand title clicks to onClick, both through debouncing
 * listeners. unbind sets all five fields back to null. If any id is missing from the layout, bind
 * fails and the description text names the field.
 */
package com.melvavex.lp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class ChooseChannelActivity$$ViewBinder<T extends com.melvavex.lp.ui.ChooseChannelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup, so each listener is attached before the
    // next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onBackClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    // The right-hand title text is both a stored field and a click target; its click confirms the
    // selection.
    view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv' and method 'onClick'");
    target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.choose_source_recycler_view, "field 'chooseSourceRecyclerView'");
    target.chooseSourceRecyclerView = finder.castView(view, R.id.choose_source_recycler_view, "field 'chooseSourceRecyclerView'");
    view = finder.findRequiredView(source, R.id.choose_channel_recycler_view, "field 'chooseChannelRecyclerView'");
    target.chooseChannelRecyclerView = finder.castView(view, R.id.choose_channel_recycler_view, "field 'chooseChannelRecyclerView'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.commonTitleBarRightTv = null;
    target.chooseSourceRecyclerView = null;
    target.chooseChannelRecyclerView = null;
  }
}
