/*
 * Wires the activity's views into its fields and click handlers. bind looks up each id in the
 * source through the finder and stores the view, cast to the field's type where that type is
 * narrower than View. For tappable views it also attaches a debouncing listener that calls back
 * into the target. Because findRequiredView is used for every lookup, the layout must contain each
 * id listed here or binding fails. unbind is the counterpart and sets each field assigned by bind
 * back to null.
 */
package com.melvavex.lp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

public class ScreenCommodityActivity$$ViewBinder<T extends com.melvavex.lp.ui.ScreenCommodityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Each listener captures the final target,
   * so clicks reach the activity instance that was bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised when the id is missing. It names
    // both the field and the handler this view feeds.
    view = finder.findRequiredView(source, R.id.screen_commodity_back, "field 'screenCommodityBack' and method 'onBackClick'");
    target.screenCommodityBack = finder.castView(view, R.id.screen_commodity_back, "field 'screenCommodityBack'");
    // DebouncingOnClickListener debounces repeated clicks before forwarding them to doClick, so
    // quick repeat taps do not each reach the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // The search text routes to onCategoryCloseClick, not to a dedicated search handler. That
    // method switches on the view id and, for this id, opens the keyword search screen.
    view = finder.findRequiredView(source, R.id.screen_commodity_search_edit, "field 'screenCommoditySearchEdit' and method 'onCategoryCloseClick'");
    target.screenCommoditySearchEdit = finder.castView(view, R.id.screen_commodity_search_edit, "field 'screenCommoditySearchEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryCloseClick(p0);
      }
    });
    // Background views are stored without castView because their fields are declared as plain
    // View.
    view = finder.findRequiredView(source, R.id.screen_commodity_category_bg_view, "field 'screenCommodityCategoryBgView' and method 'onCategoryClick'");
    target.screenCommodityCategoryBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick(p0);
      }
    });
    // Label text views are stored as fields only and get no listener of their own.
    view = finder.findRequiredView(source, R.id.screen_commodity_category_text, "field 'screenCommodityCategoryText'");
    target.screenCommodityCategoryText = finder.castView(view, R.id.screen_commodity_category_text, "field 'screenCommodityCategoryText'");
    // The category close icon, the brand close icon and the search text share
    // onCategoryCloseClick. The sort and screen close icons each have their own handler.
    view = finder.findRequiredView(source, R.id.screen_commodity_category_close_img, "field 'screenCommodityCategoryCloseImg' and method 'onCategoryCloseClick'");
    target.screenCommodityCategoryCloseImg = finder.castView(view, R.id.screen_commodity_category_close_img, "field 'screenCommodityCategoryCloseImg'");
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
    target.screenCommodityBrandText = finder.castView(view, R.id.screen_commodity_brand_text, "field 'screenCommodityBrandText'");
    // Brand close also goes to onCategoryCloseClick, whose switch tells it apart from the category
    // close icon by view id.
    view = finder.findRequiredView(source, R.id.screen_commodity_brand_close_img, "field 'screenCommodityBrandCloseImg' and method 'onCategoryCloseClick'");
    target.screenCommodityBrandCloseImg = finder.castView(view, R.id.screen_commodity_brand_close_img, "field 'screenCommodityBrandCloseImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryCloseClick(p0);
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
    target.screenCommoditySortText = finder.castView(view, R.id.screen_commodity_sort_text, "field 'screenCommoditySortText'");
    // Sort close is wired to its own handler, onSortCloseClick, and does not share the category
    // one.
    view = finder.findRequiredView(source, R.id.screen_commodity_sort_close_img, "field 'screenCommoditySortCloseImg' and method 'onSortCloseClick'");
    target.screenCommoditySortCloseImg = finder.castView(view, R.id.screen_commodity_sort_close_img, "field 'screenCommoditySortCloseImg'");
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
    target.screenCommodityScreenText = finder.castView(view, R.id.screen_commodity_screen_text, "field 'screenCommodityScreenText'");
    view = finder.findRequiredView(source, R.id.screen_commodity_screen_inner_ll, "field 'screenCommodityScreenInnerLl'");
    target.screenCommodityScreenInnerLl = finder.castView(view, R.id.screen_commodity_screen_inner_ll, "field 'screenCommodityScreenInnerLl'");
    view = finder.findRequiredView(source, R.id.screen_commodity_screen_close_img, "field 'screenCommodityScreenCloseImg' and method 'onScreenCloseClick'");
    target.screenCommodityScreenCloseImg = finder.castView(view, R.id.screen_commodity_screen_close_img, "field 'screenCommodityScreenCloseImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenCloseClick(p0);
      }
    });
    // From here to the end of bind, views are only stored. The top menu, bottom line, indicator,
    // goods list, refresh layout and empty-state layout get no listener.
    view = finder.findRequiredView(source, R.id.screen_commodity_category_top_menu, "field 'screenCommodityCategoryTopMenu'");
    target.screenCommodityCategoryTopMenu = finder.castView(view, R.id.screen_commodity_category_top_menu, "field 'screenCommodityCategoryTopMenu'");
    view = finder.findRequiredView(source, R.id.screen_commodity_category_menu_bottom_line, "field 'screenCommodityCategoryMenuBottomLine'");
    target.screenCommodityCategoryMenuBottomLine = view;
    view = finder.findRequiredView(source, R.id.screen_commodity_indicator, "field 'screenCommodityIndicator'");
    target.screenCommodityIndicator = view;
    // castView casts to the declared field types. In the layout, recylerView_goods must therefore
    // be a LoadMoreRecyclerView and xrefreshview a SwipeRefreshLayout, or binding fails.
    view = finder.findRequiredView(source, R.id.recylerView_goods, "field 'recylerViewGoods'");
    target.recylerViewGoods = finder.castView(view, R.id.recylerView_goods, "field 'recylerViewGoods'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.screen_commodity_none_layout, "field 'screenCommodityNoneLayout'");
    target.screenCommodityNoneLayout = finder.castView(view, R.id.screen_commodity_none_layout, "field 'screenCommodityNoneLayout'");
  }

  /**
   * Clears each of the 21 fields set in bind so the activity stops referencing the views. The
   * click listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.screenCommodityBack = null;
    target.screenCommoditySearchEdit = null;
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
    target.screenCommodityCategoryTopMenu = null;
    target.screenCommodityCategoryMenuBottomLine = null;
    target.screenCommodityIndicator = null;
    target.recylerViewGoods = null;
    target.xrefreshview = null;
    target.screenCommodityNoneLayout = null;
  }
}
