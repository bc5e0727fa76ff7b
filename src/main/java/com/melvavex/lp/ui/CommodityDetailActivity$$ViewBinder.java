/*
 * Binds the commodity detail screen's views to the fields of CommodityDetailActivity and routes
 * their clicks to its handler methods. bind must run after the activity's layout is set, because
 * each view is looked up by id in source. unbind later clears those same fields. Every lookup is
 * paired with a cast to the field's type, and clickable views also get a debouncing listener that
 * forwards to the target. Several views share one handler, which then switches on the clicked
 * view's id.
 */
package com.melvavex.lp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.basicfun.shuffling.ShufflingBannerView;
import com.melvavex.lp.R;
import com.melvavex.resources.CircleImageView;

/**
 * Implements ButterKnife's ViewBinder for CommodityDetailActivity or any subclass. It writes
 * straight to the target's package-private fields, so those fields must stay non-private and keep
 * the names used here.
 */
public class CommodityDetailActivity$$ViewBinder<T extends com.melvavex.lp.ui.CommodityDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source through finder, casts it to the matching field's type and stores
   * it on target. ButterKnife's findRequiredView throws IllegalStateException when an id is
   * missing from the layout, so a layout without any one of these ids fails the whole bind instead
   * of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, reused for every id in sequence.
    View view;
    // The description string only names the field, or the field and method, in the error thrown
    // when the view is missing or its cast fails.
    view = finder.findRequiredView(source, R.id.commodity_detail_cover_img_svg, "field 'commodityDetailCoverImgSvg'");
    // castView infers its target type from the assigned field. A view whose class does not match,
    // such as a non-ShufflingBannerView under this id, fails here with an IllegalStateException.
    target.commodityDetailCoverImgSvg = finder.castView(view, R.id.commodity_detail_cover_img_svg, "field 'commodityDetailCoverImgSvg'");
    view = finder.findRequiredView(source, R.id.commodity_detail_quality, "field 'commodityDetailQuality'");
    target.commodityDetailQuality = finder.castView(view, R.id.commodity_detail_quality, "field 'commodityDetailQuality'");
    view = finder.findRequiredView(source, R.id.commodity_detail_follow_tag, "field 'commodityDetailFollowTag' and method 'onClick'");
    // The listener is set on the looked-up view, not on the cast field, so the wiring does not
    // depend on the field's declared type.
    target.commodityDetailFollowTag = finder.castView(view, R.id.commodity_detail_follow_tag, "field 'commodityDetailFollowTag'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the
      // pending one has been handled. A fast double tap therefore reaches the handler once.
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared onClick can tell the follow tag apart from the two
        // radio buttons by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_detail_title, "field 'commodityDetailTitle'");
    target.commodityDetailTitle = finder.castView(view, R.id.commodity_detail_title, "field 'commodityDetailTitle'");
    view = finder.findRequiredView(source, R.id.commodity_detail_discern, "field 'commodityDetailDiscern' and method 'onDiscernClick'");
    target.commodityDetailDiscern = finder.castView(view, R.id.commodity_detail_discern, "field 'commodityDetailDiscern'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onDiscernClick takes no arguments, so the clicked view is not forwarded.
        target.onDiscernClick();
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_detail_return, "field 'commodityDetailReturn' and method 'onBaoTuiClick'");
    target.commodityDetailReturn = finder.castView(view, R.id.commodity_detail_return, "field 'commodityDetailReturn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to onBaoTuiClick with no view argument.
        target.onBaoTuiClick();
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_detail_shunfeng, "field 'commodityDetailShunfeng' and method 'onShunfengClick'");
    target.commodityDetailShunfeng = finder.castView(view, R.id.commodity_detail_shunfeng, "field 'commodityDetailShunfeng'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to onShunfengClick with no view argument.
        target.onShunfengClick();
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_detail_seller_head, "field 'commodityDetailSellerHead'");
    target.commodityDetailSellerHead = finder.castView(view, R.id.commodity_detail_seller_head, "field 'commodityDetailSellerHead'");
    view = finder.findRequiredView(source, R.id.commodity_detail_seller_name, "field 'commodityDetailSellerName'");
    target.commodityDetailSellerName = finder.castView(view, R.id.commodity_detail_seller_name, "field 'commodityDetailSellerName'");
    view = finder.findRequiredView(source, R.id.commodity_detail_seller_remain_counts, "field 'commodityDetailSellerRemainCounts'");
    target.commodityDetailSellerRemainCounts = finder.castView(view, R.id.commodity_detail_seller_remain_counts, "field 'commodityDetailSellerRemainCounts'");
    view = finder.findRequiredView(source, R.id.commodity_detail_seller_tips, "field 'commodityDetailSellerTips'");
    target.commodityDetailSellerTips = finder.castView(view, R.id.commodity_detail_seller_tips, "field 'commodityDetailSellerTips'");
    view = finder.findRequiredView(source, R.id.commodity_detail_id, "field 'commodityDetailId'");
    target.commodityDetailId = finder.castView(view, R.id.commodity_detail_id, "field 'commodityDetailId'");
    view = finder.findRequiredView(source, R.id.commodity_detail_brand, "field 'commodityDetailBrand'");
    target.commodityDetailBrand = finder.castView(view, R.id.commodity_detail_brand, "field 'commodityDetailBrand'");
    view = finder.findRequiredView(source, R.id.commodity_detail_category, "field 'commodityDetailCategory'");
    target.commodityDetailCategory = finder.castView(view, R.id.commodity_detail_category, "field 'commodityDetailCategory'");
    view = finder.findRequiredView(source, R.id.commodity_detail_qualities, "field 'commodityDetailQualities'");
    target.commodityDetailQualities = finder.castView(view, R.id.commodity_detail_qualities, "field 'commodityDetailQualities'");
    view = finder.findRequiredView(source, R.id.commodity_detail_crow, "field 'commodityDetailCrow'");
    target.commodityDetailCrow = finder.castView(view, R.id.commodity_detail_crow, "field 'commodityDetailCrow'");
    view = finder.findRequiredView(source, R.id.commodity_detail_price, "field 'commodityDetailPrice'");
    target.commodityDetailPrice = finder.castView(view, R.id.commodity_detail_price, "field 'commodityDetailPrice'");
    // Both radio buttons are wired to the same onClick as the follow tag, which tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.detail_radio_btn_left, "field 'detailRadioBtnLeft' and method 'onClick'");
    target.detailRadioBtnLeft = finder.castView(view, R.id.detail_radio_btn_left, "field 'detailRadioBtnLeft'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_radio_btn_right, "field 'detailRadioBtnRight' and method 'onClick'");
    target.detailRadioBtnRight = finder.castView(view, R.id.detail_radio_btn_right, "field 'detailRadioBtnRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group only gets a field here. Clicks are handled on its two buttons above, not
    // through the group.
    view = finder.findRequiredView(source, R.id.detail_radio_group, "field 'detailRadioGroup'");
    target.detailRadioGroup = finder.castView(view, R.id.detail_radio_group, "field 'detailRadioGroup'");
    view = finder.findRequiredView(source, R.id.commodity_detail_buy_tips, "field 'commodityDetailBuyTips'");
    target.commodityDetailBuyTips = finder.castView(view, R.id.commodity_detail_buy_tips, "field 'commodityDetailBuyTips'");
    // The description names onQualitMoreClick exactly as the target declares it.
    view = finder.findRequiredView(source, R.id.detail_quality_learn_more, "field 'detailQualityLearnMore' and method 'onQualitMoreClick'");
    target.detailQualityLearnMore = finder.castView(view, R.id.detail_quality_learn_more, "field 'detailQualityLearnMore'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQualitMoreClick();
      }
    });
    // The buy button's clicks go to onBuyButtonClick. Once the button is disabled, Android no
    // longer dispatches clicks to this listener.
    view = finder.findRequiredView(source, R.id.commodity_detail_buy_btn, "field 'commodityDetailBuyBtn' and method 'onBuyButtonClick'");
    target.commodityDetailBuyBtn = finder.castView(view, R.id.commodity_detail_buy_btn, "field 'commodityDetailBuyBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyButtonClick();
      }
    });
    // The back view is routed to onFollowTagClick, the same handler as
    // commodityDetailSellerUserdetail further down. That method must keep a case for both ids.
    view = finder.findRequiredView(source, R.id.commodity_detail_back, "field 'commodityDetailBack' and method 'onFollowTagClick'");
    target.commodityDetailBack = finder.castView(view, R.id.commodity_detail_back, "field 'commodityDetailBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onFollowTagClick can switch between back and seller detail.
        target.onFollowTagClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_detail_market_price, "field 'commodityDetailMarketPrice'");
    target.commodityDetailMarketPrice = finder.castView(view, R.id.commodity_detail_market_price, "field 'commodityDetailMarketPrice'");
    view = finder.findRequiredView(source, R.id.commodity_detail_pdsv, "field 'commodityDetailPdsv'");
    target.commodityDetailPdsv = finder.castView(view, R.id.commodity_detail_pdsv, "field 'commodityDetailPdsv'");
    // This is the second id sharing onFollowTagClick with commodityDetailBack.
    view = finder.findRequiredView(source, R.id.commodity_detail_seller_userdetail, "field 'commodityDetailSellerUserdetail' and method 'onFollowTagClick'");
    target.commodityDetailSellerUserdetail = finder.castView(view, R.id.commodity_detail_seller_userdetail, "field 'commodityDetailSellerUserdetail'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowTagClick(p0);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, so the activity no longer references its views.
   * The click listeners set in bind are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.commodityDetailCoverImgSvg = null;
    target.commodityDetailQuality = null;
    target.commodityDetailFollowTag = null;
    target.commodityDetailTitle = null;
    target.commodityDetailDiscern = null;
    target.commodityDetailReturn = null;
    target.commodityDetailShunfeng = null;
    target.commodityDetailSellerHead = null;
    target.commodityDetailSellerName = null;
    target.commodityDetailSellerRemainCounts = null;
    target.commodityDetailSellerTips = null;
    target.commodityDetailId = null;
    target.commodityDetailBrand = null;
    target.commodityDetailCategory = null;
    target.commodityDetailQualities = null;
    target.commodityDetailCrow = null;
    target.commodityDetailPrice = null;
    target.detailRadioBtnLeft = null;
    target.detailRadioBtnRight = null;
    target.detailRadioGroup = null;
    target.commodityDetailBuyTips = null;
    target.detailQualityLearnMore = null;
    target.commodityDetailBuyBtn = null;
    target.commodityDetailBack = null;
    target.commodityDetailMarketPrice = null;
    target.commodityDetailPdsv = null;
    target.commodityDetailSellerUserdetail = null;
  }
}
