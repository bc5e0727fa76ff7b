/*
 * Connects ChooseExtraActivity's back icon, title text, right-hand title text and item list to its
 * fields by id, casting each view to its field's type. Only the back icon gets a click listener,
 * which calls onClick; the right-hand text is stored but has no listener here. unbind sets the
 * four fields back to null.
 */
package com.melvavex.lp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class ChooseExtraActivity$$ViewBinder<T extends com.melvavex.lp.ui.ChooseExtraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, and it appears in the failure message
    // if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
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
    view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    view = finder.findRequiredView(source, R.id.choose_item_recycler_view, "field 'chooseItemRecyclerView'");
    target.chooseItemRecyclerView = finder.castView(view, R.id.choose_item_recycler_view, "field 'chooseItemRecyclerView'");
  }

  /**
   * Clears the fields only; the back icon's click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.commonTitleBarRightTv = null;
    target.chooseItemRecyclerView = null;
  }
}
