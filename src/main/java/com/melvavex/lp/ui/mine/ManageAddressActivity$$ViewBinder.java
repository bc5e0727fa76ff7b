/*
 * Connects ManageAddressActivity's view fields to the views in its layout through ButterKnife. It
 * also sends taps on the back image and the right-hand title text to the activity's onClick. bind
 * looks up six views by resource ID, casts each to its field's declared type and stores it, and
 * unbind clears the same six fields. bind has to run before the activity reads any of these
 * fields.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

public class ManageAddressActivity$$ViewBinder<T extends ManageAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call stops binding with an error naming the quoted field when the ID is
   * absent from source, so the layout must contain every listed ID. The local view is reused for
   * each lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    // The debouncing wrapper filters rapid repeat taps before forwarding to target.onClick, which
    // branches on the view ID. The right title text below gets the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv' and method 'onClick'");
    target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_xlist, "field 'addressXlist'");
    target.addressXlist = finder.castView(view, R.id.address_xlist, "field 'addressXlist'");
    view = finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
    target.favoriteNoneLayout = finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
    view = finder.findRequiredView(source, R.id.activity_manage_address, "field 'activityManageAddress'");
    target.activityManageAddress = finder.castView(view, R.id.activity_manage_address, "field 'activityManageAddress'");
  }

  /**
   * Nulls the six fields assigned in bind, so the activity drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.commonTitleBarRightTv = null;
    target.addressXlist = null;
    target.favoriteNoneLayout = null;
    target.activityManageAddress = null;
  }
}
