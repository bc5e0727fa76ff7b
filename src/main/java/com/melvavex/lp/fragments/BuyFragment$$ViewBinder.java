/*
 * Looks up the search frame, tab strip and pager by id, casts them and stores them in the
 * fragment, and puts a debounced click listener on the search text view that forwards to the
 * fragment's onClick. unbind clears the three fields but leaves the click listener on its view.
 */
package com.melvavex.lp.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class BuyFragment$$ViewBinder<T extends com.melvavex.lp.fragments.BuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buy_search_layout, "field 'buySearchLayout'");
    target.buySearchLayout = (FrameLayout) finder.castView(view, R.id.buy_search_layout, "field 'buySearchLayout'");
    view = finder.findRequiredView(source, R.id.buy_tab_layout, "field 'buyTabLayout'");
    target.buyTabLayout = (TabLayout) finder.castView(view, R.id.buy_tab_layout, "field 'buyTabLayout'");
    view = finder.findRequiredView(source, R.id.buy_view_pager, "field 'buyViewPager'");
    target.buyViewPager = (ViewPager) finder.castView(view, R.id.buy_view_pager, "field 'buyViewPager'");
    // The search text view is looked up only to attach a listener, so no field holds it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.buy_search_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.buySearchLayout = null;
    target.buyTabLayout = null;
    target.buyViewPager = null;
  }
}
