/*
 * Binds the pre-sale list screen's views and click handlers into a PreProfitActivity by resource
 * id. bind runs once per inflated layout, walking the ids in a fixed order. It stores each view in
 * the matching field, cast to the field's type where that is narrower than View. Views that have a
 * handler get a click listener that forwards to the activity's method. unbind clears the same
 * fields, so bind must run before the fields are read and unbind only after the views are no
 * longer used.
 */
package com.melvavex.lp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

/**
 * Typed on T, a subtype of PreProfitActivity, so a subclass of the activity can reuse this binder
 * for the fields and handlers it inherits.
 */
public class PreProfitActivity$$ViewBinder<T extends PreProfitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with a Finder and a source it searches. The fields are package-private in the activity,
   * so they are written directly rather than through setters.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is handled completely before the
    // next findRequiredView call.
    View view;
    // findRequiredView throws if the id is not in the layout. The quoted text names the field and
    // handler so that error points at the binding that failed.
    view = finder.findRequiredView(source, R.id.screen_commodity_category_bg_view, "field 'screenCommodityCategoryBgView' and method 'onCategoryClick'");
    target.screenCommodityCategoryBgView = view;
    // Repeated clicks that arrive before the previous click has been handled are dropped, so a
    // quick double tap does not open the category dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_commodity_category_text, "field 'screenCommodityCategoryText'");
    // castView checks the found view against the field's type and reports this field by name if
    // the layout holds a different widget.
    target.screenCommodityCategoryText = (TextView) finder.castView(view, R.id.screen_commodity_category_text, "field 'screenCommodityCategoryText'");
    view = finder.findRequiredView(source, R.id.screen_commodity_category_close_img, "field 'screenCommodityCategoryCloseImg' and method 'onCategoryCloseClick'");
    target.screenCommodityCategoryCloseImg = (ImageView) finder.castView(view, R.id.screen_commodity_category_close_img, "field 'screenCommodityCategoryCloseImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryCloseClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_commodity_brand_bg_view, "field 'screenCommodityBrandBgView' and method 'onBrandClick'");
    target.screenCommodityBrandBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrandClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_commodity_brand_text, "field 'screenCommodityBrandText'");
    target.screenCommodityBrandText = (TextView) finder.castView(view, R.id.screen_commodity_brand_text, "field 'screenCommodityBrandText'");
    view = finder.findRequiredView(source, R.id.screen_commodity_brand_close_img, "field 'screenCommodityBrandCloseImg' and method 'onBrandCloseClick'");
    target.screenCommodityBrandCloseImg = (ImageView) finder.castView(view, R.id.screen_commodity_brand_close_img, "field 'screenCommodityBrandCloseImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrandCloseClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_commodity_sort_bg_view, "field 'screenCommoditySortBgView' and method 'onSortClick'");
    target.screenCommoditySortBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_commodity_sort_text, "field 'screenCommoditySortText'");
    target.screenCommoditySortText = (TextView) finder.castView(view, R.id.screen_commodity_sort_text, "field 'screenCommoditySortText'");
    view = finder.findRequiredView(source, R.id.screen_commodity_sort_close_img, "field 'screenCommoditySortCloseImg' and method 'onSortCloseClick'");
    target.screenCommoditySortCloseImg = (ImageView) finder.castView(view, R.id.screen_commodity_sort_close_img, "field 'screenCommoditySortCloseImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortCloseClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_commodity_screen_bg_view, "field 'screenCommodityScreenBgView' and method 'onScreenClick'");
    target.screenCommodityScreenBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_commodity_screen_text, "field 'screenCommodityScreenText'");
    target.screenCommodityScreenText = (TextView) finder.castView(view, R.id.screen_commodity_screen_text, "field 'screenCommodityScreenText'");
    view = finder.findRequiredView(source, R.id.screen_commodity_screen_inner_ll, "field 'screenCommodityScreenInnerLl'");
    // This layout is bound as a field only: it gets no click listener, unlike the text and close
    // image around it.
    target.screenCommodityScreenInnerLl = (LinearLayout) finder.castView(view, R.id.screen_commodity_screen_inner_ll, "field 'screenCommodityScreenInnerLl'");
    view = finder.findRequiredView(source, R.id.screen_commodity_screen_close_img, "field 'screenCommodityScreenCloseImg' and method 'onScreenCloseClick'");
    target.screenCommodityScreenCloseImg = (ImageView) finder.castView(view, R.id.screen_commodity_screen_close_img, "field 'screenCommodityScreenCloseImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenCloseClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_commodity_recycler_view, "field 'screenCommodityRecyclerView'");
    // The list is cast to the project's XRefreshListView so the activity can call its pull-to-load
    // and refresh-reset methods.
    target.screenCommodityRecyclerView = (XRefreshListView) finder.castView(view, R.id.screen_commodity_recycler_view, "field 'screenCommodityRecyclerView'");
    view = finder.findRequiredView(source, R.id.screen_commodity_indicator, "field 'screenCommodityIndicator'");
    // Stored as a plain View because the activity only changes its layout params and visibility.
    target.screenCommodityIndicator = view;
    view = finder.findRequiredView(source, R.id.screen_commodity_none_layout, "field 'screenCommodityNoneLayout'");
    target.screenCommodityNoneLayout = (LinearLayout) finder.castView(view, R.id.screen_commodity_none_layout, "field 'screenCommodityNoneLayout'");
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onBackClick'");
    target.commonTitleBarBackIv = (ImageView) finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = (TextView) finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    // Unlike the other handlers, onClick takes no argument, so the listener at 114 drops the
    // clicked view.
    view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv' and method 'onClick'");
    target.commonTitleBarRightTv = (TextView) finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_commodity_category_top_menu, "field 'screenCommodityCategoryTopMenu'");
    target.screenCommodityCategoryTopMenu = (LinearLayout) finder.castView(view, R.id.screen_commodity_category_top_menu, "field 'screenCommodityCategoryTopMenu'");
    view = finder.findRequiredView(source, R.id.screen_commodity_category_menu_bottom_line, "field 'screenCommodityCategoryMenuBottomLine'");
    target.screenCommodityCategoryMenuBottomLine = view;
  }

  /**
   * Sets every field assigned in bind back to null, so the activity stops holding the view tree.
   * Handlers called after this would find null fields.
   */
  @Override
  public void unbind(T target) {
    target.screenCommodityCategoryBgView = null;
    target.screenCommodityCategoryText = null;
    target.screenCommodityCategoryCloseImg = null;
    target.screenCommodityBrandBgView = null;
    target.screenCommodityBrandText = null;
    target.screenCommodityBrandCloseImg = null;
    target.screenCommoditySortBgView = null;
    target.screenCommoditySortText = null;
    target.screenCommoditySortCloseImg = null;
    target.screenCommodityScreenBgView = null;
    target.screenCommodityScreenText = null;
    target.screenCommodityScreenInnerLl = null;
    target.screenCommodityScreenCloseImg = null;
    target.screenCommodityRecyclerView = null;
    target.screenCommodityIndicator = null;
    target.screenCommodityNoneLayout = null;
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.commonTitleBarRightTv = null;
    target.screenCommodityCategoryTopMenu = null;
    target.screenCommodityCategoryMenuBottomLine = null;
  }
}
