/*
 * Connects the result screen's layout to its activity. bind looks up each required view in the
 * source by resource id, casts it to the type of the target field and stores it there. It also
 * wires the back image and the two buttons so that each click is forwarded to the activity's
 * single onClick, which then switches on the view id. unbind clears the same ten fields. bind must
 * run after the content view is set, because every lookup needs the view to exist in the inflated
 * layout.
 */
package com.melvavex.lp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class EvaluateResultAvtivity$$ViewBinder<T extends EvaluateResultAvtivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views. target is final because the anonymous
   * listeners below capture it and call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so a layout missing any
    // of these ids stops binding at that view rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on back
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    view = finder.findRequiredView(source, R.id.evaluate_result_price_tv, "field 'evaluateResultPriceTv'");
    target.evaluateResultPriceTv = finder.castView(view, R.id.evaluate_result_price_tv, "field 'evaluateResultPriceTv'");
    view = finder.findRequiredView(source, R.id.evaluate_result_brand, "field 'evaluateResultBrand'");
    target.evaluateResultBrand = finder.castView(view, R.id.evaluate_result_brand, "field 'evaluateResultBrand'");
    view = finder.findRequiredView(source, R.id.evaluate_result_category_tv, "field 'evaluateResultCategoryTv'");
    target.evaluateResultCategoryTv = finder.castView(view, R.id.evaluate_result_category_tv, "field 'evaluateResultCategoryTv'");
    view = finder.findRequiredView(source, R.id.evaluate_result_quality_tv, "field 'evaluateResultQualityTv'");
    target.evaluateResultQualityTv = finder.castView(view, R.id.evaluate_result_quality_tv, "field 'evaluateResultQualityTv'");
    view = finder.findRequiredView(source, R.id.evaluate_result_buy_price_tv, "field 'evaluateResultBuyPriceTv'");
    target.evaluateResultBuyPriceTv = finder.castView(view, R.id.evaluate_result_buy_price_tv, "field 'evaluateResultBuyPriceTv'");
    view = finder.findRequiredView(source, R.id.evaluate_result_tips, "field 'evaluateResultTips'");
    target.evaluateResultTips = finder.castView(view, R.id.evaluate_result_tips, "field 'evaluateResultTips'");
    // The release button goes through the same onClick as the back image, and the activity tells
    // the two apart by view id.
    view = finder.findRequiredView(source, R.id.evaluate_result_release_btn, "field 'evaluateResultReleaseBtn' and method 'onClick'");
    target.evaluateResultReleaseBtn = finder.castView(view, R.id.evaluate_result_release_btn, "field 'evaluateResultReleaseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_result_got_it_btn, "field 'evaluateResultGotItBtn' and method 'onClick'");
    target.evaluateResultGotItBtn = finder.castView(view, R.id.evaluate_result_got_it_btn, "field 'evaluateResultGotItBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields bound above are cleared, in the same order as bind; the click listeners set on
   * the views stay attached.
   */
  @Override public void unbind(T target) {
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.evaluateResultPriceTv = null;
    target.evaluateResultBrand = null;
    target.evaluateResultCategoryTv = null;
    target.evaluateResultQualityTv = null;
    target.evaluateResultBuyPriceTv = null;
    target.evaluateResultTips = null;
    target.evaluateResultReleaseBtn = null;
    target.evaluateResultGotItBtn = null;
  }
}
