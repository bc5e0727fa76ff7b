/*
 * Binds MineSetUpActivity's ten view fields to views in its layout through ButterKnife. Taps on
 * six of them go to the activity's single onClick: the back button, the login-password,
 * pay-password, cache and address rows, and the logout text. bind must run after the content view
 * is set and before the activity reads any field, and unbind clears all ten.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class MineSetUpActivity$$ViewBinder<T extends MineSetUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups use findRequiredView, so a missing ID stops binding with an error that names the
   * field. castView then converts each view to its field's type: ImageButton, RelativeLayout or
   * TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title text gets no listener; it is only filled in by initView.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    // Every clickable view gets its own debounced listener forwarding to target.onClick, so one
    // switch on the view ID serves all six.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_loginPwd_rel, "field 'resetLoginPwdRel' and method 'onClick'");
    target.resetLoginPwdRel = finder.castView(view, R.id.reset_loginPwd_rel, "field 'resetLoginPwdRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_PayPwd_rel, "field 'resetPayPwdRel' and method 'onClick'");
    target.resetPayPwdRel = finder.castView(view, R.id.reset_PayPwd_rel, "field 'resetPayPwdRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clearCache_rel, "field 'clearCacheRel' and method 'onClick'");
    target.clearCacheRel = finder.castView(view, R.id.clearCache_rel, "field 'clearCacheRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.masseger_address_rel, "field 'massegerAddressRel' and method 'onClick'");
    target.massegerAddressRel = finder.castView(view, R.id.masseger_address_rel, "field 'massegerAddressRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_exit_login, "field 'userExitLogin' and method 'onClick'");
    target.userExitLogin = finder.castView(view, R.id.user_exit_login, "field 'userExitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views only display text, so no listener is attached. The activity fills
    // cacheSizeTv and phoneIdentyTv in initView and setPwdTv from the pay-password reply.
    view = finder.findRequiredView(source, R.id.cache_size_tv, "field 'cacheSizeTv'");
    target.cacheSizeTv = finder.castView(view, R.id.cache_size_tv, "field 'cacheSizeTv'");
    view = finder.findRequiredView(source, R.id.set_pwd_tv, "field 'setPwdTv'");
    target.setPwdTv = finder.castView(view, R.id.set_pwd_tv, "field 'setPwdTv'");
    view = finder.findRequiredView(source, R.id.phone_identy_tv, "field 'phoneIdentyTv'");
    target.phoneIdentyTv = finder.castView(view, R.id.phone_identy_tv, "field 'phoneIdentyTv'");
  }

  /**
   * Clears exactly the ten fields assigned in bind, so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.subject_tv = null;
    target.returnIb = null;
    target.resetLoginPwdRel = null;
    target.resetPayPwdRel = null;
    target.clearCacheRel = null;
    target.massegerAddressRel = null;
    target.userExitLogin = null;
    target.cacheSizeTv = null;
    target.setPwdTv = null;
    target.phoneIdentyTv = null;
  }
}
