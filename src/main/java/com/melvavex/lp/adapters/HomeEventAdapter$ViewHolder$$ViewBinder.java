/*
 * Fills the five view fields of HomeEventAdapter.ViewHolder from a row view, and clears them again
 * on unbind. Each field is found by its id with findRequiredView and cast to the field's type with
 * castView. The quoted text names the field in the error raised when a view is missing.
 */
package com.melvavex.lp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvavex.lp.R;

public class HomeEventAdapter$ViewHolder$$ViewBinder<T extends HomeEventAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind. A missing id fails at bind time instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_commodity_img, "field 'itemCommodityImg'");
    target.itemCommodityImg = finder.castView(view, R.id.item_commodity_img, "field 'itemCommodityImg'");
    view = finder.findRequiredView(source, R.id.item_identify_img, "field 'itemIdentifyImg'");
    target.itemIdentifyImg = finder.castView(view, R.id.item_identify_img, "field 'itemIdentifyImg'");
    view = finder.findRequiredView(source, R.id.item_commodity_title_text, "field 'itemCommodityTitleText'");
    target.itemCommodityTitleText = finder.castView(view, R.id.item_commodity_title_text, "field 'itemCommodityTitleText'");
    view = finder.findRequiredView(source, R.id.item_commodity_price_text, "field 'itemCommodityPriceText'");
    target.itemCommodityPriceText = finder.castView(view, R.id.item_commodity_price_text, "field 'itemCommodityPriceText'");
    view = finder.findRequiredView(source, R.id.item_commodity_flow_tag, "field 'itemCommodityFlowTag'");
    target.itemCommodityFlowTag = finder.castView(view, R.id.item_commodity_flow_tag, "field 'itemCommodityFlowTag'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.itemCommodityImg = null;
    target.itemIdentifyImg = null;
    target.itemCommodityTitleText = null;
    target.itemCommodityPriceText = null;
    target.itemCommodityFlowTag = null;
  }
}
