/*
 * Attaches ChooseSubCategoryActivity's back icon, title text and recycler view fields to the views
 * found in its layout, and makes a back-icon tap call onClick. bind handles each id in turn: find,
 * cast, assign. unbind nulls all three fields again.
 */
package com.melvavex.lp.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class ChooseSubCategoryActivity$$ViewBinder<T extends ChooseSubCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error built from this description when the id is not
    // in the layout.
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    // The debouncing listener drops a tap that comes in while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    view = finder.findRequiredView(source, R.id.choose_item_recycler_view, "field 'chooseItemRecyclerView'");
    target.chooseItemRecyclerView = finder.castView(view, R.id.choose_item_recycler_view, "field 'chooseItemRecyclerView'");
  }

  /**
   * Releases the references bind stored, so the target stops pointing at its views.
   */
  @Override public void unbind(T target) {
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.chooseItemRecyclerView = null;
  }
}
