/*
 * Looks up each view the withdrawal screen needs in source, casts it to the field's declared type
 * and stores it on target; unbind then clears the same seven fields. Lookups run in a fixed order
 * on each bind call. The return button and the submit button both get a debounced listener that
 * forwards to target.onClick, which tells them apart by view id.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class WalletWithdrawalsActivity$$ViewBinder<T extends WalletWithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a layout change that drops any of these views breaks binding at once rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    // The debouncing listener ignores further clicks until the accepted one has been handled, so a
    // fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_left, "field 'rlEditLeft'");
    target.rlEditLeft = finder.castView(view, R.id.rl_edit_left, "field 'rlEditLeft'");
    view = finder.findRequiredView(source, R.id.rl_edit_rigth, "field 'rlEditRigth'");
    target.rlEditRigth = finder.castView(view, R.id.rl_edit_rigth, "field 'rlEditRigth'");
    view = finder.findRequiredView(source, R.id.submit_recharge, "field 'submitRecharge' and method 'onClick'");
    target.submitRecharge = finder.castView(view, R.id.submit_recharge, "field 'submitRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.getMoney_et, "field 'getMoneyEt'");
    target.getMoneyEt = finder.castView(view, R.id.getMoney_et, "field 'getMoneyEt'");
    view = finder.findRequiredView(source, R.id.wallet_phone_tv, "field 'walletPhoneTv'");
    target.walletPhoneTv = finder.castView(view, R.id.wallet_phone_tv, "field 'walletPhoneTv'");
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.subject_tv = null;
    target.returnIb = null;
    target.rlEditLeft = null;
    target.rlEditRigth = null;
    target.submitRecharge = null;
    target.getMoneyEt = null;
    target.walletPhoneTv = null;
  }
}
