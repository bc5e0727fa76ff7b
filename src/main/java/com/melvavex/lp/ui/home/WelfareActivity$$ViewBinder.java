/*
 * Binds WelfareActivity's title bar views and root layout from the inflated view and routes clicks
 * on the back icon to the activity's no-argument onClick. unbind nulls the four fields again.
 */
package com.melvavex.lp.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class WelfareActivity$$ViewBinder<T extends WelfareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the id is missing from source.
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is dropped here because the target's onClick takes no arguments, so a
        // change to that signature must be matched in this call.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    view = finder.findRequiredView(source, R.id.activity_welfare, "field 'activityWelfare'");
    target.activityWelfare = finder.castView(view, R.id.activity_welfare, "field 'activityWelfare'");
  }

  @Override public void unbind(T target) {
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.commonTitleBarRightTv = null;
    target.activityWelfare = null;
  }
}
