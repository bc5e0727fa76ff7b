/*
 * Binds the eleven views of AddAddressActivity's layout (labels, three text inputs, the root
 * layout and the shared title bar) onto the activity's fields. It also routes clicks on the title
 * bar's back icon and right text to the activity's onClick(View). bind must run after the layout
 * is set, since every lookup is required and throws on a missing id. unbind sets all eleven fields
 * back to null.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this fixed order, so a missing id aborts binding partway, leaving earlier
    // fields set and later ones null.
    view = finder.findRequiredView(source, R.id.register_phone_tv, "field 'registerPhoneTv'");
    target.registerPhoneTv = finder.castView(view, R.id.register_phone_tv, "field 'registerPhoneTv'");
    view = finder.findRequiredView(source, R.id.addressee_edit_view, "field 'addresseeEditView'");
    target.addresseeEditView = finder.castView(view, R.id.addressee_edit_view, "field 'addresseeEditView'");
    view = finder.findRequiredView(source, R.id.address_phone_tv, "field 'addressPhoneTv'");
    target.addressPhoneTv = finder.castView(view, R.id.address_phone_tv, "field 'addressPhoneTv'");
    view = finder.findRequiredView(source, R.id.phone_edit_view, "field 'phoneEditView'");
    target.phoneEditView = finder.castView(view, R.id.phone_edit_view, "field 'phoneEditView'");
    view = finder.findRequiredView(source, R.id.address_area_tv, "field 'addressAreaTv'");
    target.addressAreaTv = finder.castView(view, R.id.address_area_tv, "field 'addressAreaTv'");
    view = finder.findRequiredView(source, R.id.detail_address_tv, "field 'detailAddressTv'");
    target.detailAddressTv = finder.castView(view, R.id.detail_address_tv, "field 'detailAddressTv'");
    view = finder.findRequiredView(source, R.id.detailAddress_edit_view, "field 'detailAddressEditView'");
    target.detailAddressEditView = finder.castView(view, R.id.detailAddress_edit_view, "field 'detailAddressEditView'");
    view = finder.findRequiredView(source, R.id.activity_add_address, "field 'activityAddAddress'");
    target.activityAddAddress = finder.castView(view, R.id.activity_add_address, "field 'activityAddAddress'");
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    // The debouncing listener filters out rapid repeated taps before forwarding the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv' and method 'onClick'");
    target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    // The right title text shares the back icon's onClick, so the handler has to tell the two
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.registerPhoneTv = null;
    target.addresseeEditView = null;
    target.addressPhoneTv = null;
    target.phoneEditView = null;
    target.addressAreaTv = null;
    target.detailAddressTv = null;
    target.detailAddressEditView = null;
    target.activityAddAddress = null;
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.commonTitleBarRightTv = null;
  }
}
