/*
 * Binds the success screen: bind looks up four text views into the activity's fields and attaches
 * onClick to the back button and the submit view. Those two views get listeners but no fields, so
 * unbind nulls only the four text fields and leaves the listeners in place.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class WalletRechargeSuccessActivity$$ViewBinder<T extends com.melvavex.lp.ui.mine.WalletRechargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    view = finder.findRequiredView(source, R.id.wrsv_success_text, "field 'wrsv_success_text'");
    target.wrsv_success_text = finder.castView(view, R.id.wrsv_success_text, "field 'wrsv_success_text'");
    view = finder.findRequiredView(source, R.id.wrsv_success_hint_text, "field 'wrsv_success_hint_text'");
    target.wrsv_success_hint_text = finder.castView(view, R.id.wrsv_success_hint_text, "field 'wrsv_success_hint_text'");
    view = finder.findRequiredView(source, R.id.wrsv_money_text, "field 'wrsv_money_text'");
    target.wrsv_money_text = finder.castView(view, R.id.wrsv_money_text, "field 'wrsv_money_text'");
    // The description names only the method because no field holds this view; findRequiredView
    // still fails with it if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.return_ib, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same lookup as the back button; clicks here reach onClick carrying this view's id.
    view = finder.findRequiredView(source, R.id.submit_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.subject_tv = null;
    target.wrsv_success_text = null;
    target.wrsv_success_hint_text = null;
    target.wrsv_money_text = null;
  }
}
