/*
 * Wires UserDetailActivity's view fields to the views of its inflated layout and sends clicks on
 * the return button and the follow text to the activity's onClick. For each id, bind looks the
 * view up through the finder, casts it to the field's type and stores it on the target, adding a
 * debounced listener where a click handler is bound. unbind clears the same six fields so the
 * activity no longer holds the views.
 */
package com.melvavex.lp.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class UserDetailActivity$$ViewBinder<T extends UserDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, with the description string in its message, when the id is absent from
   * source, so a layout missing any of these ids stops binding at that step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    // Both listeners capture the same final target and pass the clicked view, which onClick tells
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_detail_view_head, "field 'userDetailViewHead'");
    target.userDetailViewHead = finder.castView(view, R.id.user_detail_view_head, "field 'userDetailViewHead'");
    view = finder.findRequiredView(source, R.id.user_detail_view_tv, "field 'userDetailViewTv'");
    target.userDetailViewTv = finder.castView(view, R.id.user_detail_view_tv, "field 'userDetailViewTv'");
    view = finder.findRequiredView(source, R.id.user_detail_view_gz, "field 'userDetailViewGz' and method 'onClick'");
    target.userDetailViewGz = finder.castView(view, R.id.user_detail_view_gz, "field 'userDetailViewGz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_detail_view_num, "field 'userDetailViewNum'");
    target.userDetailViewNum = finder.castView(view, R.id.user_detail_view_num, "field 'userDetailViewNum'");
    view = finder.findRequiredView(source, R.id.user_detail_view_grid, "field 'userDetailViewGrid'");
    target.userDetailViewGrid = finder.castView(view, R.id.user_detail_view_grid, "field 'userDetailViewGrid'");
  }

  @Override public void unbind(T target) {
    target.returnIb = null;
    target.userDetailViewHead = null;
    target.userDetailViewTv = null;
    target.userDetailViewGz = null;
    target.userDetailViewNum = null;
    target.userDetailViewGrid = null;
  }
}
