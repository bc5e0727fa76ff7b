/*
 * Connects the forgotten-password layout to its activity. bind finds each required view by id,
 * casts it to the field's declared type and assigns it. It also attaches debounced click listeners
 * to the back button, the request-code button and the submit button, and all three call the
 * activity's onClick. unbind clears the seven fields again. Because registerRegisterBtn is
 * declared as a TextView, the cast succeeds for any TextView in the layout, including a Button.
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

public class ForgetLoginPassActivity$$ViewBinder<T extends ForgetLoginPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type is reported with this description, which names both the
    // field and the click method.
    view = finder.findRequiredView(source, R.id.register_back_btn, "field 'registerBackBtn' and method 'onClick'");
    target.registerBackBtn = finder.castView(view, R.id.register_back_btn, "field 'registerBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view is only assigned and gets no listener.
    view = finder.findRequiredView(source, R.id.pay_title_tv, "field 'payTitleTv'");
    target.payTitleTv = finder.castView(view, R.id.pay_title_tv, "field 'payTitleTv'");
    view = finder.findRequiredView(source, R.id.register_phone_edit_view, "field 'registerPhoneEditView'");
    target.registerPhoneEditView = finder.castView(view, R.id.register_phone_edit_view, "field 'registerPhoneEditView'");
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
    // Submitting goes through the same onClick, which distinguishes the submit button by id.
    view = finder.findRequiredView(source, R.id.register_register_btn, "field 'registerRegisterBtn' and method 'onClick'");
    target.registerRegisterBtn = finder.castView(view, R.id.register_register_btn, "field 'registerRegisterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the seven fields in the same order that bind assigned them.
   */
  @Override public void unbind(T target) {
    target.registerBackBtn = null;
    target.payTitleTv = null;
    target.registerPhoneEditView = null;
    target.registerCodeRequestBtn = null;
    target.registerCodeEditView = null;
    target.registerPasswordEditView = null;
    target.registerRegisterBtn = null;
  }
}
