/*
 * Connects each view field of BindAliPayActivity to its layout view and sends taps on the back
 * button and on the confirm button to one onClick(View) method. unbind clears all eleven fields.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class BindAliPayActivity$$ViewBinder<T extends BindAliPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the exception thrown when the id is missing from
        // the layout, and it names the field and method tied to it.
        view = (View) finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
        target.returnIb = (ImageButton) finder.castView(view, R.id.return_ib, "field 'returnIb'");
        // The tapped view is passed on, so the activity's single onClick can tell the back button
        // and the confirm button apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
        target.subjectTv = (TextView) finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
        view = (View) finder.findRequiredView(source, R.id.subject_mu, "field 'subjectMu'");
        target.subjectMu = (TextView) finder.castView(view, R.id.subject_mu, "field 'subjectMu'");
        view = (View) finder.findRequiredView(source, R.id.bind_phone_ev, "field 'bindPhoneEv'");
        target.bindPhoneEv = (EditText) finder.castView(view, R.id.bind_phone_ev, "field 'bindPhoneEv'");
        view = (View) finder.findRequiredView(source, R.id.bind_again_phone_ev, "field 'bindAgainPhoneEv'");
        target.bindAgainPhoneEv = (EditText) finder.castView(view, R.id.bind_again_phone_ev, "field 'bindAgainPhoneEv'");
        // The confirm button gets the same debounced listener as the back button, so a fast double
        // tap sends onClick(View) only once.
        view = (View) finder.findRequiredView(source, R.id.bind_ture_btn, "field 'bindTureBtn' and method 'onClick'");
        target.bindTureBtn = (Button) finder.castView(view, R.id.bind_ture_btn, "field 'bindTureBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The binder assigns both containers, unBindLin and bindLin; the activity shows one and
        // hides the other depending on whether an account is already bound.
        view = (View) finder.findRequiredView(source, R.id.unBind_lin, "field 'unBindLin'");
        target.unBindLin = (LinearLayout) finder.castView(view, R.id.unBind_lin, "field 'unBindLin'");
        view = (View) finder.findRequiredView(source, R.id.bind_user_tv, "field 'bindUserTv'");
        target.bindUserTv = (TextView) finder.castView(view, R.id.bind_user_tv, "field 'bindUserTv'");
        view = (View) finder.findRequiredView(source, R.id.service_phone_tv, "field 'servicePhoneTv'");
        target.servicePhoneTv = (TextView) finder.castView(view, R.id.service_phone_tv, "field 'servicePhoneTv'");
        view = (View) finder.findRequiredView(source, R.id.bind_lin, "field 'bindLin'");
        target.bindLin = (LinearLayout) finder.castView(view, R.id.bind_lin, "field 'bindLin'");
        view = (View) finder.findRequiredView(source, R.id.activity_bind_ali_pay, "field 'activityBindAliPay'");
        target.activityBindAliPay = (LinearLayout) finder.castView(view, R.id.activity_bind_ali_pay, "field 'activityBindAliPay'");
    }

    @Override
    public void unbind(T target) {
        // All eleven fields are set back to null once the activity is destroyed, which keeps this
        // binder from holding the views after that.
        target.returnIb = null;
        target.subjectTv = null;
        target.subjectMu = null;
        target.bindPhoneEv = null;
        target.bindAgainPhoneEv = null;
        target.bindTureBtn = null;
        target.unBindLin = null;
        target.bindUserTv = null;
        target.servicePhoneTv = null;
        target.bindLin = null;
        target.activityBindAliPay = null;
    }
}
