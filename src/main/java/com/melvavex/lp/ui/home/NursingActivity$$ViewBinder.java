/*
 * Binds NursingActivity's title TextView and its nusring_list view by id, and sends return_ib
 * clicks to target.onClick through a debouncing listener. unbind clears only the two fields.
 */
package com.melvavex.lp.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class NursingActivity$$ViewBinder<T extends com.melvavex.lp.ui.home.NursingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    // Throws, naming 'nusringList', if the layout has no nusring_list view, so the field and the
    // layout id must be changed together.
    view = finder.findRequiredView(source, R.id.nusring_list, "field 'nusringList'");
    target.nusringList = finder.castView(view, R.id.nusring_list, "field 'nusringList'");
    view = finder.findRequiredView(source, R.id.return_ib, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.subject_tv = null;
    target.nusringList = null;
  }
}
