/*
 * Binds the financial details screen's four views into WalletFinancialDetailsActivity fields and
 * forwards clicks on the back button, the only clickable one, to its onClick; unbind nulls the
 * same four fields. Every lookup is required, so the layout must contain all four ids,
 * favorite_none_layout included.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;

import com.melvavex.lp.R;

public class WalletFinancialDetailsActivity$$ViewBinder<T extends WalletFinancialDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    view = finder.findRequiredView(source, R.id.return_ib, "field 'returnIb' and method 'onClick'");
    target.returnIb = finder.castView(view, R.id.return_ib, "field 'returnIb'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The list gets no click listener here; its loading is driven through the presentation model's
    // list listener instead.
    view = finder.findRequiredView(source, R.id.financial_detail_xlist, "field 'financialDetailXlist'");
    target.financialDetailXlist = finder.castView(view, R.id.financial_detail_xlist, "field 'financialDetailXlist'");
    view = finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
    target.favoriteNoneLayout = finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
  }

  @Override public void unbind(T target) {
    target.subject_tv = null;
    target.returnIb = null;
    target.financialDetailXlist = null;
    target.favoriteNoneLayout = null;
  }
}
