/*
 * Binds the presale confirmation screen's four views into a PreSellSuccesssActivity and routes
 * clicks on three of them to its onClick. bind finds each required view by id, casts it and stores
 * it in the target field. Each clickable view gets a DebouncingOnClickListener that passes the
 * clicked view along, so the activity switches on its id. unbind clears all four fields.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class PreSellSuccesssActivity$$ViewBinder<T extends PreSellSuccesssActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The return button, the look button and the back button all go to the same onClick, and the
    // view is passed so the id can pick the action.
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // subjectTv has no listener; it only holds the title text.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.pay_success_look, "field 'paySuccessLook' and method 'onClick'");
    target.paySuccessLook = finder.castView(view, R.id.pay_success_look, "field 'paySuccessLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_success_back, "field 'paySuccessBack' and method 'onClick'");
    target.paySuccessBack = finder.castView(view, R.id.pay_success_back, "field 'paySuccessBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is reset here in the same order.
    target.returnIb = null;
    target.subjectTv = null;
    target.paySuccessLook = null;
    target.paySuccessBack = null;
  }
}
