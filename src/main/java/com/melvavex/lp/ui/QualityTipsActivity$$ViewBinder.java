/*
 * Connects QualityTipsActivity to its layout: bind looks up three views by id, stores each in the
 * matching field of the target, and sends clicks on the button to the activity's onClick; unbind
 * clears those fields. Every lookup is required, so bind has to run once the layout holding these
 * ids is in place.
 */
package com.melvavex.lp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class QualityTipsActivity$$ViewBinder<T extends com.melvavex.lp.ui.QualityTipsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quality_tips_title, "field 'qualityTipsTitle'");
    target.qualityTipsTitle = finder.castView(view, R.id.quality_tips_title, "field 'qualityTipsTitle'");
    view = finder.findRequiredView(source, R.id.quality_tips_recycler_view, "field 'qualityTipsRecyclerView'");
    target.qualityTipsRecyclerView = finder.castView(view, R.id.quality_tips_recycler_view, "field 'qualityTipsRecyclerView'");
    // This view fills a field and also gets a click handler, so the description names both for the
    // error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.quality_tips_button, "field 'qualityTipsButton' and method 'onClick'");
    target.qualityTipsButton = finder.castView(view, R.id.quality_tips_button, "field 'qualityTipsButton'");
    // The debouncing listener ignores a repeat click that comes right after an accepted one, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.qualityTipsTitle = null;
    target.qualityTipsRecyclerView = null;
    target.qualityTipsButton = null;
  }
}
