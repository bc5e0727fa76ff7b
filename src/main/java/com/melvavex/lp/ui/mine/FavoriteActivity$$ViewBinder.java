/*
 * Binds the favorites screen's return button, title, list and empty-state layout into the
 * activity's fields, and routes debounced return clicks to onClick. unbind sets those four fields
 * to null. A missing id in the layout makes bind fail.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class FavoriteActivity$$ViewBinder<T extends FavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    // Debouncing drops a second tap that arrives before the first has been handled, so the screen
    // is asked to finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.subject_tv, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.favorite_list_recyclerView, "field 'favoriteListRecyclerView'");
    target.favoriteListRecyclerView = finder.castView(view, R.id.favorite_list_recyclerView, "field 'favoriteListRecyclerView'");
    view = finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
    target.favoriteNoneLayout = finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the return listener stays on its view.
    target.returnIb = null;
    target.subjectTv = null;
    target.favoriteListRecyclerView = null;
    target.favoriteNoneLayout = null;
  }
}
