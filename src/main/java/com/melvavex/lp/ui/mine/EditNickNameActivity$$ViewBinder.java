/*
 * Binds the seven views of the nickname editing screen into the activity's fields and wires two
 * click handlers: the return button calls onReturnClick and the submit text calls onConfirmClick.
 * unbind sets the same fields to null. Each lookup fails if its id is missing from the inflated
 * layout.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class EditNickNameActivity$$ViewBinder<T extends EditNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onReturnClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    // Debounced, so a quick double tap does not call onReturnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onConfirmClick'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    // Also debounced, which keeps a double tap on submit from sending two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = finder.findRequiredView(source, R.id.submit_ib, "field 'submitIb'");
    target.submitIb = finder.castView(view, R.id.submit_ib, "field 'submitIb'");
    view = finder.findRequiredView(source, R.id.head_split_line_v, "field 'headSplitLineV'");
    // The divider is stored as a plain View, so no cast is needed.
    target.headSplitLineV = view;
    view = finder.findRequiredView(source, R.id.edit_nick_name_edit_text, "field 'editNickNameEditText'");
    target.editNickNameEditText = finder.castView(view, R.id.edit_nick_name_edit_text, "field 'editNickNameEditText'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; both click listeners stay attached to their views.
    target.cancelTv = null;
    target.returnIb = null;
    target.subjectTv = null;
    target.submitTv = null;
    target.submitIb = null;
    target.headSplitLineV = null;
    target.editNickNameEditText = null;
  }
}
