/*
 * Connects LoginActivity's six view fields to the views in its layout and routes clicks on four of
 * them to the activity's single onClick. Each view is looked up by id in source, cast to the
 * field's type and stored on the target, and unbind later clears those fields.
 */
package com.melvavex.lp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from
    // source, so the layout must contain every bound id.
    view = finder.findRequiredView(source, R.id.login_back_btn, "field 'loginBackBtn' and method 'onClick'");
    target.loginBackBtn = finder.castView(view, R.id.login_back_btn, "field 'loginBackBtn'");
    // The debouncing listener drops clicks that arrive before the main thread runs the re-enable
    // step posted after the first one, so a quick double tap on back or login reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_reg_tv, "field 'loginRegTv' and method 'onClick'");
    target.loginRegTv = finder.castView(view, R.id.login_reg_tv, "field 'loginRegTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two edit fields get no click listener; only their references are stored.
    view = finder.findRequiredView(source, R.id.login_phone_edit_view, "field 'loginPhoneEditView'");
    target.loginPhoneEditView = finder.castView(view, R.id.login_phone_edit_view, "field 'loginPhoneEditView'");
    view = finder.findRequiredView(source, R.id.login_password_edit_view, "field 'loginPasswordEditView'");
    target.loginPasswordEditView = finder.castView(view, R.id.login_password_edit_view, "field 'loginPasswordEditView'");
    view = finder.findRequiredView(source, R.id.login_forget_pass_tv, "field 'loginForgetPassTv' and method 'onClick'");
    target.loginForgetPassTv = finder.castView(view, R.id.login_forget_pass_tv, "field 'loginForgetPassTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_login_btn, "field 'loginLoginBtn' and method 'onClick'");
    target.loginLoginBtn = finder.castView(view, R.id.login_login_btn, "field 'loginLoginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.loginBackBtn = null;
    target.loginRegTv = null;
    target.loginPhoneEditView = null;
    target.loginPasswordEditView = null;
    target.loginForgetPassTv = null;
    target.loginLoginBtn = null;
  }
}
