/*
 * Binds SearchBrandActivity's six views through ButterKnife. bind finds each id in source, casts
 * it to the field's type and assigns it, while unbind nulls the same fields. Two views get click
 * handlers: clear_history_record_tv calls onClearHistorySearchRecordClick with no argument, and
 * search_tv calls onClick with the clicked view.
 */
package com.melvavex.lp.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.resources.search.SearchBoxView;

public class SearchBrandActivity$$ViewBinder<T extends SearchBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so any id missing from the inflated layout throws here.
    // search_bar_sbv is cast to the custom SearchBoxView.
    view = finder.findRequiredView(source, R.id.search_bar_sbv, "field 'searchBarSbv'");
    target.searchBarSbv = finder.castView(view, R.id.search_bar_sbv, "field 'searchBarSbv'");
    view = finder.findRequiredView(source, R.id.clear_history_record_tv, "field 'clearHistoryRecordTv' and method 'onClearHistorySearchRecordClick'");
    target.clearHistoryRecordTv = finder.castView(view, R.id.clear_history_record_tv, "field 'clearHistoryRecordTv'");
    // With the debounced listener, a second tap that arrives before the first has been dispatched
    // is dropped, so one quick burst of taps opens the confirm dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClearHistorySearchRecordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.search_history_optor_ll, "field 'searchHistoryOptorLl'");
    target.searchHistoryOptorLl = finder.castView(view, R.id.search_history_optor_ll, "field 'searchHistoryOptorLl'");
    view = finder.findRequiredView(source, R.id.search_keyword_container, "field 'searchKeywordContainer'");
    target.searchKeywordContainer = finder.castView(view, R.id.search_keyword_container, "field 'searchKeywordContainer'");
    view = finder.findRequiredView(source, R.id.search_record_container, "field 'searchRecordContainer'");
    target.searchRecordContainer = finder.castView(view, R.id.search_record_container, "field 'searchRecordContainer'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'");
    // search_tv passes the view along, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the view fields; other activity state, such as the keyword and type, is left as it
   * is.
   */
  @Override public void unbind(T target) {
    target.searchBarSbv = null;
    target.clearHistoryRecordTv = null;
    target.searchHistoryOptorLl = null;
    target.searchKeywordContainer = null;
    target.searchRecordContainer = null;
    target.searchTv = null;
  }
}
