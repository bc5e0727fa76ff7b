/*
 * Wires the registration screen's eleven views into RegisterActivity's fields and sends clicks on
 * its back, request-code and register buttons to the activity's single onClick(View), which tells
 * them apart by id. bind fetches each view by id, casts it to the field's type and stores it.
 * unbind clears all eleven fields so the activity no longer holds the views. All lookups are
 * required, so a layout missing any of these ids makes bind fail, reporting the quoted field
 * description.
 */
package com.melvavex.lp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class RegisterActivity$$ViewBinder<T extends com.melvavex.lp.ui.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener has to follow its own
    // findRequiredView before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.register_back_btn, "field 'registerBackBtn' and method 'onClick'");
    target.registerBackBtn = finder.castView(view, R.id.register_back_btn, "field 'registerBackBtn'");
    // Passes the clicked view on as p0 so onClick can switch on its id; the debouncing wrapper
    // ignores a repeat click that comes right after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_login_tv, "field 'registerLoginTv'");
    target.registerLoginTv = finder.castView(view, R.id.register_login_tv, "field 'registerLoginTv'");
    view = finder.findRequiredView(source, R.id.register_phone_tv, "field 'registerPhoneTv'");
    target.registerPhoneTv = finder.castView(view, R.id.register_phone_tv, "field 'registerPhoneTv'");
    view = finder.findRequiredView(source, R.id.register_phone_edit_view, "field 'registerPhoneEditView'");
    target.registerPhoneEditView = finder.castView(view, R.id.register_phone_edit_view, "field 'registerPhoneEditView'");
    view = finder.findRequiredView(source, R.id.register_code_tv, "field 'registerCodeTv'");
    target.registerCodeTv = finder.castView(view, R.id.register_code_tv, "field 'registerCodeTv'");
    // Like the back button, this view gets both a field and the shared click handler.
    view = finder.findRequiredView(source, R.id.register_code_request_btn, "field 'registerCodeRequestBtn' and method 'onClick'");
    target.registerCodeRequestBtn = finder.castView(view, R.id.register_code_request_btn, "field 'registerCodeRequestBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_code_edit_view, "field 'registerCodeEditView'");
    target.registerCodeEditView = finder.castView(view, R.id.register_code_edit_view, "field 'registerCodeEditView'");
    view = finder.findRequiredView(source, R.id.register_password_edit_view, "field 'registerPasswordEditView'");
    target.registerPasswordEditView = finder.castView(view, R.id.register_password_edit_view, "field 'registerPasswordEditView'");
    // The protocol checkbox is bound as a plain field with no click handler here; the activity
    // attaches its own listener in initView.
    view = finder.findRequiredView(source, R.id.register_protocol_check, "field 'registerProtocolCheck'");
    target.registerProtocolCheck = finder.castView(view, R.id.register_protocol_check, "field 'registerProtocolCheck'");
    view = finder.findRequiredView(source, R.id.register_protocol_tv, "field 'registerProtocolTv'");
    target.registerProtocolTv = finder.castView(view, R.id.register_protocol_tv, "field 'registerProtocolTv'");
    view = finder.findRequiredView(source, R.id.register_register_btn, "field 'registerRegisterBtn' and method 'onClick'");
    target.registerRegisterBtn = finder.castView(view, R.id.register_register_btn, "field 'registerRegisterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.registerBackBtn = null;
    target.registerLoginTv = null;
    target.registerPhoneTv = null;
    target.registerPhoneEditView = null;
    target.registerCodeTv = null;
    target.registerCodeRequestBtn = null;
    target.registerCodeEditView = null;
    target.registerPasswordEditView = null;
    target.registerProtocolCheck = null;
    target.registerProtocolTv = null;
    target.registerRegisterBtn = null;
  }
}
