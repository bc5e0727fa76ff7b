/*
 * Binds the views of SetPayPwdActivity into its fields and routes clicks from three of them to the
 * activity's single onClick(View). The back button, the code-request button and the submit button
 * each get their own debouncing listener. Each listener passes the clicked view on, so the
 * activity tells the three apart by view id. unbind clears the seven fields that bind filled.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class SetPayPwdActivity$$ViewBinder<T extends SetPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids, or holding a view of another
   * type, makes bind fail with a message naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This description names both field and method, because the view is stored and also wired to
    // onClick.
    view = finder.findRequiredView(source, R.id.register_back_btn, "field 'registerBackBtn' and method 'onClick'");
    target.registerBackBtn = finder.castView(view, R.id.register_back_btn, "field 'registerBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view p0 is passed through, which is what lets onClick switch on its id.
        target.onClick(p0);
      }
    });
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
    // The submit view is cast to TextView, the declared field type, so the layout only has to
    // supply a TextView here.
    view = finder.findRequiredView(source, R.id.register_register_btn, "field 'registerRegisterBtn' and method 'onClick'");
    target.registerRegisterBtn = finder.castView(view, R.id.register_register_btn, "field 'registerRegisterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same fields bind set, in the same order, and leaves the click listeners on the
   * views.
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
