/*
 * Binds the guide screen's pager and dot container to the activity's fields by id, and unbind sets
 * both back to null. No click listeners are attached.
 */
package com.melvavex.lp.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melvavex.lp.R;

public class GuidePageActivity$$ViewBinder<T extends GuidePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_vp, "field 'guideVp'");
    target.guideVp = finder.castView(view, R.id.guide_vp, "field 'guideVp'");
    view = finder.findRequiredView(source, R.id.dot_container, "field 'dotContainer'");
    target.dotContainer = finder.castView(view, R.id.dot_container, "field 'dotContainer'");
  }

  @Override public void unbind(T target) {
    target.guideVp = null;
    target.dotContainer = null;
  }
}
