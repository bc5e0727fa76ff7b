/*
 * Connects the evaluation screen's layout views to the activity's fields and click handlers. bind
 * runs once per inflated layout: for each id it finds the view through the finder, casts it to the
 * field's declared type and stores it on the target. For rows that have a handler, it also
 * installs a debounced listener that calls straight into the target. unbind undoes only the field
 * stores, setting every bound field back to null; the listeners set during bind stay on their
 * views.
 */
package com.melvavex.lp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

/**
 * Typed to EvaluateAvtivity or a subclass so each target.field write below reaches the
 * package-private fields declared there; renaming one of those fields or making it private breaks
 * this class.
 */
public class EvaluateAvtivity$$ViewBinder<T extends EvaluateAvtivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched; lookups run in the order written and any
   * failure throws at once, leaving every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the quoted text only
    // feeds that error message and has no other effect.
    view = finder.findRequiredView(source, R.id.evaluate_brand_layout, "field 'evaluateBrandLayout' and method 'onBrandClick'");
    // castView throws if the found view is not the field's type, here RelativeLayout; the same
    // view object then gets the listener, so the field and the click target are always the one
    // row.
    target.evaluateBrandLayout = finder.castView(view, R.id.evaluate_brand_layout, "field 'evaluateBrandLayout'");
    // The debounced listener drops a repeat click that arrives before the previous one's re-enable
    // step has run on the main thread, so a fast double tap opens the brand picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is not passed on; dispatch goes directly to a no-argument method on
      // the target.
      @Override public void doClick(View p0) {
        target.onBrandClick();
      }
    });
    // The category row is bound as a field only and gets no listener, so tapping it triggers
    // nothing through this binder.
    view = finder.findRequiredView(source, R.id.evaluate_category_layout, "field 'evaluateCategoryLayout'");
    target.evaluateCategoryLayout = finder.castView(view, R.id.evaluate_category_layout, "field 'evaluateCategoryLayout'");
    // Style, crowd, style-category, buy-time and buy-address rows follow the same find, cast and
    // listen steps; changing a handler's name or signature in the activity requires the matching
    // edit here.
    view = finder.findRequiredView(source, R.id.evaluate_style_layout, "field 'evaluateStyleLayout' and method 'onStyleClick'");
    target.evaluateStyleLayout = finder.castView(view, R.id.evaluate_style_layout, "field 'evaluateStyleLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStyleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_crowd_layout, "field 'evaluateCrowdLayout' and method 'onCrowdClick'");
    target.evaluateCrowdLayout = finder.castView(view, R.id.evaluate_crowd_layout, "field 'evaluateCrowdLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCrowdClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_style_cate_layout, "field 'evaluateStyleCateLayout' and method 'onStyleCateClick'");
    target.evaluateStyleCateLayout = finder.castView(view, R.id.evaluate_style_cate_layout, "field 'evaluateStyleCateLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStyleCateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_buy_time_layout, "field 'evaluateBuyTimeLayout' and method 'onBuyTimeClick'");
    target.evaluateBuyTimeLayout = finder.castView(view, R.id.evaluate_buy_time_layout, "field 'evaluateBuyTimeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBuyTimeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_buy_address_layout, "field 'evaluateBuyAddressLayout' and method 'onBuyAddressClick'");
    target.evaluateBuyAddressLayout = finder.castView(view, R.id.evaluate_buy_address_layout, "field 'evaluateBuyAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBuyAddressClick();
      }
    });
    // Like the category row, the buy-price row has no listener; the price itself is typed into
    // evaluatePriceEdit, bound further down.
    view = finder.findRequiredView(source, R.id.evaluate_buy_price_layout, "field 'evaluateBuyPriceLayout'");
    target.evaluateBuyPriceLayout = finder.castView(view, R.id.evaluate_buy_price_layout, "field 'evaluateBuyPriceLayout'");
    view = finder.findRequiredView(source, R.id.evaluate_material_layout, "field 'evaluateMaterialLayout' and method 'onMaterialClick'");
    target.evaluateMaterialLayout = finder.castView(view, R.id.evaluate_material_layout, "field 'evaluateMaterialLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMaterialClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_quality_layout, "field 'evaluateQualityLayout' and method 'onQualityClick'");
    target.evaluateQualityLayout = finder.castView(view, R.id.evaluate_quality_layout, "field 'evaluateQualityLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQualityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_keeping_layout, "field 'evaluateKeepingLayout' and method 'onKeepingClick'");
    target.evaluateKeepingLayout = finder.castView(view, R.id.evaluate_keeping_layout, "field 'evaluateKeepingLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onKeepingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_extra_layout, "field 'evaluateExtraLayout' and method 'onExtraClick'");
    target.evaluateExtraLayout = finder.castView(view, R.id.evaluate_extra_layout, "field 'evaluateExtraLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onExtraClick();
      }
    });
    // The action button is debounced too, so one tap sends one evaluation request; a disabled
    // button delivers no touch clicks, so the enabled state set by the target gates this handler.
    view = finder.findRequiredView(source, R.id.evaluate_action_button, "field 'evaluateActionButton' and method 'onButtonClick'");
    target.evaluateActionButton = finder.castView(view, R.id.evaluate_action_button, "field 'evaluateActionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    // return_ib is bound without a listener here; the target attaches its own plain, undebounced
    // listener after binding.
    view = finder.findRequiredView(source, R.id.return_ib, "field 'return_ib'");
    target.return_ib = finder.castView(view, R.id.return_ib, "field 'return_ib'");
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'subject_tv'");
    target.subject_tv = finder.castView(view, R.id.subject_tv, "field 'subject_tv'");
    // Stored as EditText so the target can attach a text watcher; castView throws if the layout
    // uses a plain TextView for this id.
    view = finder.findRequiredView(source, R.id.evaluate_price_edit, "field 'evaluatePriceEdit'");
    target.evaluatePriceEdit = finder.castView(view, R.id.evaluate_price_edit, "field 'evaluatePriceEdit'");
    // The remaining text views show the chosen option names and are only looked up, with no
    // listener of their own.
    view = finder.findRequiredView(source, R.id.evaluate_brand_text, "field 'evaluateBrandText'");
    target.evaluateBrandText = finder.castView(view, R.id.evaluate_brand_text, "field 'evaluateBrandText'");
    view = finder.findRequiredView(source, R.id.evaluate_style_text, "field 'evaluateStyleText'");
    target.evaluateStyleText = finder.castView(view, R.id.evaluate_style_text, "field 'evaluateStyleText'");
    view = finder.findRequiredView(source, R.id.evaluate_crowd_text, "field 'evaluateCrowdText'");
    target.evaluateCrowdText = finder.castView(view, R.id.evaluate_crowd_text, "field 'evaluateCrowdText'");
    view = finder.findRequiredView(source, R.id.evaluate_style_cate_text, "field 'evaluateStyleCateText'");
    target.evaluateStyleCateText = finder.castView(view, R.id.evaluate_style_cate_text, "field 'evaluateStyleCateText'");
    view = finder.findRequiredView(source, R.id.evaluate_buy_time_text, "field 'evaluateBuyTimeText'");
    target.evaluateBuyTimeText = finder.castView(view, R.id.evaluate_buy_time_text, "field 'evaluateBuyTimeText'");
    view = finder.findRequiredView(source, R.id.evaluate_buy_address_text, "field 'evaluateBuyAddressText'");
    target.evaluateBuyAddressText = finder.castView(view, R.id.evaluate_buy_address_text, "field 'evaluateBuyAddressText'");
    view = finder.findRequiredView(source, R.id.evaluate_buy_material_text, "field 'evaluateBuyMaterialText'");
    target.evaluateBuyMaterialText = finder.castView(view, R.id.evaluate_buy_material_text, "field 'evaluateBuyMaterialText'");
    view = finder.findRequiredView(source, R.id.evaluate_quality_text, "field 'evaluateQualityText'");
    target.evaluateQualityText = finder.castView(view, R.id.evaluate_quality_text, "field 'evaluateQualityText'");
    view = finder.findRequiredView(source, R.id.evaluate_keeping_text, "field 'evaluateKeepingText'");
    target.evaluateKeepingText = finder.castView(view, R.id.evaluate_keeping_text, "field 'evaluateKeepingText'");
    view = finder.findRequiredView(source, R.id.evaluate_extra_text, "field 'evaluateExtraText'");
    target.evaluateExtraText = finder.castView(view, R.id.evaluate_extra_text, "field 'evaluateExtraText'");
  }

  /**
   * Sets each field bound above back to null, so code touching them afterwards hits a
   * NullPointerException; the listeners are not removed and still call the target while those
   * views live.
   */
  @Override public void unbind(T target) {
    target.evaluateBrandLayout = null;
    target.evaluateCategoryLayout = null;
    target.evaluateStyleLayout = null;
    target.evaluateCrowdLayout = null;
    target.evaluateStyleCateLayout = null;
    target.evaluateBuyTimeLayout = null;
    target.evaluateBuyAddressLayout = null;
    target.evaluateBuyPriceLayout = null;
    target.evaluateMaterialLayout = null;
    target.evaluateQualityLayout = null;
    target.evaluateKeepingLayout = null;
    target.evaluateExtraLayout = null;
    target.evaluateActionButton = null;
    target.return_ib = null;
    target.subject_tv = null;
    target.evaluatePriceEdit = null;
    target.evaluateBrandText = null;
    target.evaluateStyleText = null;
    target.evaluateCrowdText = null;
    target.evaluateStyleCateText = null;
    target.evaluateBuyTimeText = null;
    target.evaluateBuyAddressText = null;
    target.evaluateBuyMaterialText = null;
    target.evaluateQualityText = null;
    target.evaluateKeepingText = null;
    target.evaluateExtraText = null;
  }
}
