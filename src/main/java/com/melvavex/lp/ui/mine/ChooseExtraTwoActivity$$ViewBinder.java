/*
 * Looks up each of the seven views of the accessory-choosing screen in the source, casts it and
 * stores it in the matching field of the activity. It also routes clicks on the back arrow to the
 * activity's onClick, and unbind sets the same fields back to null. bind has to run before the
 * activity touches any of these fields, which ButterKnife.bind in onCreate does.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class ChooseExtraTwoActivity$$ViewBinder<T extends ChooseExtraTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so every id listed
    // here must exist in activity_choose_extra_two. The description string only names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    // DebouncingOnClickListener ignores further taps that come in before the current one has been
    // handled, so a quick double tap on the back arrow calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    view = finder.findRequiredView(source, R.id.extra_tv, "field 'extraTv'");
    target.extraTv = finder.castView(view, R.id.extra_tv, "field 'extraTv'");
    view = finder.findRequiredView(source, R.id.choose_item_recycler_view, "field 'chooseItemRecyclerView'");
    target.chooseItemRecyclerView = finder.castView(view, R.id.choose_item_recycler_view, "field 'chooseItemRecyclerView'");
    view = finder.findRequiredView(source, R.id.complertion_tv, "field 'complertionTv'");
    target.complertionTv = finder.castView(view, R.id.complertion_tv, "field 'complertionTv'");
    view = finder.findRequiredView(source, R.id.completion_item_recycler_view, "field 'completionItemRecyclerView'");
    target.completionItemRecyclerView = finder.castView(view, R.id.completion_item_recycler_view, "field 'completionItemRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays attached to the back arrow
    // view itself.
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.commonTitleBarRightTv = null;
    target.extraTv = null;
    target.chooseItemRecyclerView = null;
    target.complertionTv = null;
    target.completionItemRecyclerView = null;
  }
}
