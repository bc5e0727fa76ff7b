/*
 * Connects a MyWalletYgActivity to its inflated layout. bind looks up each of the eleven views by
 * resource id, casts it to the field's declared type, stores it on the target, and wires the
 * return button's clicks to the activity's onClick. unbind sets those eleven fields back to null
 * so the activity no longer holds the views.
 */
package com.melvavex.lp.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class MyWalletYgActivity$$ViewBinder<T extends MyWalletYgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws, using the quoted description,
    // if the id is missing from source, and castView throws if the view found is not of the
    // field's type. So a layout that lacks any of these ids fails at bind time rather than later
    // with a null field.
    View view;
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    view = finder.findRequiredView(source, R.id.my_wallet_yg_dhg_text, "field 'my_wallet_yg_dhg_text'");
    target.my_wallet_yg_dhg_text = finder.castView(view, R.id.my_wallet_yg_dhg_text, "field 'my_wallet_yg_dhg_text'");
    view = finder.findRequiredView(source, R.id.my_wallet_yg_dhg_, "field 'my_wallet_yg_dhg_'");
    target.my_wallet_yg_dhg_ = finder.castView(view, R.id.my_wallet_yg_dhg_, "field 'my_wallet_yg_dhg_'");
    view = finder.findRequiredView(source, R.id.my_wallet_yg_yhg_text, "field 'my_wallet_yg_yhg_text'");
    target.my_wallet_yg_yhg_text = finder.castView(view, R.id.my_wallet_yg_yhg_text, "field 'my_wallet_yg_yhg_text'");
    view = finder.findRequiredView(source, R.id.my_wallet_yg_yhg_, "field 'my_wallet_yg_yhg_'");
    target.my_wallet_yg_yhg_ = finder.castView(view, R.id.my_wallet_yg_yhg_, "field 'my_wallet_yg_yhg_'");
    view = finder.findRequiredView(source, R.id.my_wallet_yg_yswc_text, "field 'my_wallet_yg_yswc_text'");
    target.my_wallet_yg_yswc_text = finder.castView(view, R.id.my_wallet_yg_yswc_text, "field 'my_wallet_yg_yswc_text'");
    view = finder.findRequiredView(source, R.id.my_wallet_yg_yswc_, "field 'my_wallet_yg_yswc_'");
    target.my_wallet_yg_yswc_ = finder.castView(view, R.id.my_wallet_yg_yswc_, "field 'my_wallet_yg_yswc_'");
    view = finder.findRequiredView(source, R.id.concern_list_vp, "field 'concern_list_vp'");
    target.concern_list_vp = finder.castView(view, R.id.concern_list_vp, "field 'concern_list_vp'");
    view = finder.findRequiredView(source, R.id.my_wallet_yg_dhg_layout, "field 'my_wallet_yg_dhg_layout'");
    target.my_wallet_yg_dhg_layout = finder.castView(view, R.id.my_wallet_yg_dhg_layout, "field 'my_wallet_yg_dhg_layout'");
    view = finder.findRequiredView(source, R.id.my_wallet_yg_yhg_layout, "field 'my_wallet_yg_yhg_layout'");
    target.my_wallet_yg_yhg_layout = finder.castView(view, R.id.my_wallet_yg_yhg_layout, "field 'my_wallet_yg_yhg_layout'");
    view = finder.findRequiredView(source, R.id.my_wallet_yg_yswc_layout, "field 'my_wallet_yg_yswc_layout'");
    target.my_wallet_yg_yswc_layout = finder.castView(view, R.id.my_wallet_yg_yswc_layout, "field 'my_wallet_yg_yswc_layout'");
    // The return button is looked up only to attach a listener, and no field is stored for it; the
    // description names the method, so a missing view is reported against onClick.
    view = finder.findRequiredView(source, R.id.return_ib, "method 'onClick'");
    // The debouncing listener ignores clicks that follow too quickly after one it has just passed
    // on, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set on the return button stays on that
    // view.
    target.subject_tv = null;
    target.my_wallet_yg_dhg_text = null;
    target.my_wallet_yg_dhg_ = null;
    target.my_wallet_yg_yhg_text = null;
    target.my_wallet_yg_yhg_ = null;
    target.my_wallet_yg_yswc_text = null;
    target.my_wallet_yg_yswc_ = null;
    target.concern_list_vp = null;
    target.my_wallet_yg_dhg_layout = null;
    target.my_wallet_yg_yhg_layout = null;
    target.my_wallet_yg_yswc_layout = null;
  }
}
