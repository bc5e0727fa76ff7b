/*
 * Binds the term screen's return button, title and list by id. The return button also gets a click
 * listener that calls the activity's onClick, and unbind clears all three fields.
 */
package com.melvavex.lp.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class BorrowTermActivity$$ViewBinder<T extends BorrowTermActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    // No listener is set on borrowTermList here; the activity adds its item click handler once
    // data arrives.
    view = finder.findRequiredView(source, R.id.borrow_term_list, "field 'borrowTermList'");
    target.borrowTermList = finder.castView(view, R.id.borrow_term_list, "field 'borrowTermList'");
  }

  @Override
  public void unbind(T target) {
    target.returnIb = null;
    target.subjectTv = null;
    target.borrowTermList = null;
  }
}
