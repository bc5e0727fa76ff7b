/*
 * Binds the address-editing screen by finding each required view by id and casting it into the
 * matching UpdateAddressActivity field. It attaches click listeners to the save text, the city
 * field and the return button, all forwarding to the activity's onClick. unbind nulls the six view
 * fields; the return button has no field and is left alone.
 */
package com.melvavex.lp.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class UpdateAddressActivity$$ViewBinder<T extends UpdateAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error raised when the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.subject_mu, "field 'subjectMu' and method 'onClick'");
    target.subjectMu = finder.castView(view, R.id.subject_mu, "field 'subjectMu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_address_name, "field 'addAddressName'");
    target.addAddressName = finder.castView(view, R.id.add_address_name, "field 'addAddressName'");
    view = finder.findRequiredView(source, R.id.add_address_phone, "field 'addAddressPhone'");
    target.addAddressPhone = finder.castView(view, R.id.add_address_phone, "field 'addAddressPhone'");
    // The city field is a TextView that opens a picker instead of taking typed text, so it is both
    // stored and made clickable.
    view = finder.findRequiredView(source, R.id.add_address_city, "field 'addAddressCity' and method 'onClick'");
    target.addAddressCity = finder.castView(view, R.id.add_address_city, "field 'addAddressCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // The detailed-address EditText holds the part after "/" in the saved address.
    view = finder.findRequiredView(source, R.id.add_address_detailed, "field 'addAddressDetailed'");
    target.addAddressDetailed = finder.castView(view, R.id.add_address_detailed, "field 'addAddressDetailed'");
    // The return button has only a listener and no field.
    view = finder.findRequiredView(source, R.id.return_ib, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.subjectTv = null;
    target.subjectMu = null;
    target.addAddressName = null;
    target.addAddressPhone = null;
    target.addAddressCity = null;
    target.addAddressDetailed = null;
  }
}
