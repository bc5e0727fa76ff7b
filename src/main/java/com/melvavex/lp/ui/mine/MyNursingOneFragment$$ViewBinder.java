/*
 * Binds the two views of MyNursingOneFragment: bind finds each id in the source view and casts it
 * into the matching field, and unbind sets both fields back to null.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.melvavex.lp.R;

public class MyNursingOneFragment$$ViewBinder<T extends com.melvavex.lp.ui.mine.MyNursingOneFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent, so the
   * inflated layout must contain both ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
    target.favoriteNoneLayout = finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
    view = finder.findRequiredView(source, R.id.myNursing_fragment_xlist, "field 'myNursingFragmentXlist'");
    target.myNursingFragmentXlist = finder.castView(view, R.id.myNursing_fragment_xlist, "field 'myNursingFragmentXlist'");
  }

  @Override public void unbind(T target) {
    target.favoriteNoneLayout = null;
    target.myNursingFragmentXlist = null;
  }
}
