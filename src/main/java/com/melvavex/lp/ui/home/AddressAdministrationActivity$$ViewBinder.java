/*
 * Binds the address list screen's title, action text and refreshable list by id, and wires the
 * action text and return button to the activity's onClick. unbind clears the three view fields.
 */
package com.melvavex.lp.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

public class AddressAdministrationActivity$$ViewBinder<T extends AddressAdministrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The target field is named subject_tv, unlike subjectTv on the other screens, so both the
    // description and the assignment use that name.
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    view = finder.findRequiredView(source, R.id.subject_mu, "field 'subjectMu' and method 'onClick'");
    target.subjectMu = finder.castView(view, R.id.subject_mu, "field 'subjectMu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_select_list, "field 'addressSelectList'");
    target.addressSelectList = finder.castView(view, R.id.address_select_list, "field 'addressSelectList'");
    // return_ib gets only a click listener and no field, so unbind leaves it alone.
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
    target.subject_tv = null;
    target.subjectMu = null;
    target.addressSelectList = null;
  }
}
