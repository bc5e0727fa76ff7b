/*
 * Connects PreProfitPaySuccessActivity to its layout through ButterKnife. bind looks up nine views
 * by id in source, casts each to its declared field type and stores it on the target, and unbind
 * clears those same fields. bind must run after the layout holding these ids is set. Both
 * return_ib and pppsv_pay_submit send clicks to the activity's single onClick(View), which tells
 * them apart by id.
 */
package com.melvavex.lp.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class PreProfitPaySuccessActivity$$ViewBinder<T extends PreProfitPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails
    // here rather than leaving a null field. The description string only feeds that error message.
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.wrsv_success_text, "field 'wrsvSuccessText'");
    target.wrsvSuccessText = finder.castView(view, R.id.wrsv_success_text, "field 'wrsvSuccessText'");
    view = finder.findRequiredView(source, R.id.wrsv_money_text, "field 'wrsvMoneyText'");
    target.wrsvMoneyText = finder.castView(view, R.id.wrsv_money_text, "field 'wrsvMoneyText'");
    view = finder.findRequiredView(source, R.id.pppsv_pay_time, "field 'pppsvPayTime'");
    target.pppsvPayTime = finder.castView(view, R.id.pppsv_pay_time, "field 'pppsvPayTime'");
    view = finder.findRequiredView(source, R.id.pppsv_pay_layout, "field 'pppsvPayLayout'");
    target.pppsvPayLayout = finder.castView(view, R.id.pppsv_pay_layout, "field 'pppsvPayLayout'");
    view = finder.findRequiredView(source, R.id.pppsv_pay_money, "field 'pppsvPayMoney'");
    target.pppsvPayMoney = finder.castView(view, R.id.pppsv_pay_money, "field 'pppsvPayMoney'");
    view = finder.findRequiredView(source, R.id.my_wallet_pay_layout, "field 'myWalletPayLayout'");
    target.myWalletPayLayout = finder.castView(view, R.id.my_wallet_pay_layout, "field 'myWalletPayLayout'");
    view = finder.findRequiredView(source, R.id.pppsv_pay_submit, "field 'pppsvPaySubmit' and method 'onClick'");
    target.pppsvPaySubmit = finder.castView(view, R.id.pppsv_pay_submit, "field 'pppsvPaySubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity stops referencing its views; the click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.returnIb = null;
    target.subjectTv = null;
    target.wrsvSuccessText = null;
    target.wrsvMoneyText = null;
    target.pppsvPayTime = null;
    target.pppsvPayLayout = null;
    target.pppsvPayMoney = null;
    target.myWalletPayLayout = null;
    target.pppsvPaySubmit = null;
  }
}
