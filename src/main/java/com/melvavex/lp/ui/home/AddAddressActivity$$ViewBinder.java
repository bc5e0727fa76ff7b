/*
 * Binds the add-address screen's title, action text, name, phone, region and detail fields by id.
 * It also attaches click listeners to the action text, region field and return button, and each
 * one calls the activity's single onClick. unbind clears the six view fields.
 */
package com.melvavex.lp.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted description if the layout has no view with
    // that id. A renamed id in the layout therefore breaks binding at once. castView then casts
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.subject_mu, "field 'subjectMu' and method 'onClick'");
    target.subjectMu = finder.castView(view, R.id.subject_mu, "field 'subjectMu'");
    // subject_mu, add_address_city and return_ib all lead to the same target.onClick, which tells
    // them apart by view id. DebouncingOnClickListener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_address_name, "field 'addAddressName'");
    target.addAddressName = finder.castView(view, R.id.add_address_name, "field 'addAddressName'");
    view = finder.findRequiredView(source, R.id.add_address_phone, "field 'addAddressPhone'");
    target.addAddressPhone = finder.castView(view, R.id.add_address_phone, "field 'addAddressPhone'");
    view = finder.findRequiredView(source, R.id.add_address_city, "field 'addAddressCity' and method 'onClick'");
    target.addAddressCity = finder.castView(view, R.id.add_address_city, "field 'addAddressCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_address_detailed, "field 'addAddressDetailed'");
    target.addAddressDetailed = finder.castView(view, R.id.add_address_detailed, "field 'addAddressDetailed'");
    // return_ib is bound only for its click, so it has no field and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.return_ib, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the view fields; the click listeners set in bind stay on their views.
    target.subjectTv = null;
    target.subjectMu = null;
    target.addAddressName = null;
    target.addAddressPhone = null;
    target.addAddressCity = null;
    target.addAddressDetailed = null;
  }
}
