/*
 * Connects the recharge screen's layout to its activity: bind looks up four views by id from the
 * given source and stores each in the activity's package-visible field. It also hooks the back
 * button and the submit view to the activity's single onClick, which tells them apart by view id.
 * unbind clears the four fields but leaves the click listeners on the views.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class WalletRechargeActivity$$ViewBinder<T extends com.melvavex.lp.ui.mine.WalletRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so a renamed or removed id shows up here at bind time.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    // Both listeners forward to the same onClick; the debouncing base class drops a tap that
    // arrives before the previous tap's re-enable, posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_money_et, "field 'commitMoneyEt'");
    target.commitMoneyEt = finder.castView(view, R.id.commit_money_et, "field 'commitMoneyEt'");
    view = finder.findRequiredView(source, R.id.submit_recharge, "field 'submitRecharge' and method 'onClick'");
    target.submitRecharge = finder.castView(view, R.id.submit_recharge, "field 'submitRecharge'");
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
    target.returnIb = null;
    target.commitMoneyEt = null;
    target.submitRecharge = null;
  }
}
