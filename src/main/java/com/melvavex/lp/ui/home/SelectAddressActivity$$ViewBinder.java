/*
 * Looks up the address-selection screen's views by id and stores them into the activity's fields.
 * It also routes clicks on the menu text and the return button to the activity's single onClick
 * handler. bind must run before those fields are read, and unbind nulls the three fields after
 * teardown.
 */
package com.melvavex.lp.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    // One lookup serves both purposes: the view is cast into the field and also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.subject_mu, "field 'subjectMu' and method 'onClick'");
    target.subjectMu = finder.castView(view, R.id.subject_mu, "field 'subjectMu'");
    // Each click passes through a debouncing wrapper to onClick with the clicked view, which
    // onClick tells apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_select_list, "field 'addressSelectList'");
    target.addressSelectList = finder.castView(view, R.id.address_select_list, "field 'addressSelectList'");
    // The return button has only a listener and no field, so unbind has nothing to clear for it.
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
    target.subject_tv = null;
    target.subjectMu = null;
    target.addressSelectList = null;
  }
}
