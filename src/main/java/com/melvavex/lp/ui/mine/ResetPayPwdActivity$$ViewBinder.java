/*
 * Binds the reset-pay-password layout's views to ResetPayPwdActivity's fields and routes three of
 * them to its onClick(View) handler. bind looks up each required id in source, casts the view and
 * assigns it on target. unbind sets the same seven fields back to null. onClick tells the back
 * button, the code-request button and the submit view apart by id, so a new clickable view also
 * needs a case there.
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

public class ResetPayPwdActivity$$ViewBinder<T extends ResetPayPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and its description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.register_back_btn, "field 'registerBackBtn' and method 'onClick'");
        target.registerBackBtn = (ImageButton) finder.castView(view, R.id.register_back_btn, "field 'registerBackBtn'");
        // Debouncing drops clicks that arrive in quick succession, so a double tap sends at most
        // one code request or reset call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_title_tv, "field 'payTitleTv'");
        target.payTitleTv = (TextView) finder.castView(view, R.id.pay_title_tv, "field 'payTitleTv'");
        view = finder.findRequiredView(source, R.id.register_phone_edit_view, "field 'registerPhoneEditView'");
        target.registerPhoneEditView = (EditText) finder.castView(view, R.id.register_phone_edit_view, "field 'registerPhoneEditView'");
        view = finder.findRequiredView(source, R.id.register_code_request_btn, "field 'registerCodeRequestBtn' and method 'onClick'");
        target.registerCodeRequestBtn = (Button) finder.castView(view, R.id.register_code_request_btn, "field 'registerCodeRequestBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.register_code_edit_view, "field 'registerCodeEditView'");
        target.registerCodeEditView = (EditText) finder.castView(view, R.id.register_code_edit_view, "field 'registerCodeEditView'");
        view = finder.findRequiredView(source, R.id.register_password_edit_view, "field 'registerPasswordEditView'");
        target.registerPasswordEditView = (EditText) finder.castView(view, R.id.register_password_edit_view, "field 'registerPasswordEditView'");
        view = finder.findRequiredView(source, R.id.register_register_btn, "field 'registerRegisterBtn' and method 'onClick'");
        // The submit control is bound as a TextView to match the field type in the activity; the
        // cast fails if the layout's view is not a TextView.
        target.registerRegisterBtn = (TextView) finder.castView(view, R.id.register_register_btn, "field 'registerRegisterBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned; the listeners stay attached to the views.
        target.registerBackBtn = null;
        target.payTitleTv = null;
        target.registerPhoneEditView = null;
        target.registerCodeRequestBtn = null;
        target.registerCodeEditView = null;
        target.registerPasswordEditView = null;
        target.registerRegisterBtn = null;
    }
}
