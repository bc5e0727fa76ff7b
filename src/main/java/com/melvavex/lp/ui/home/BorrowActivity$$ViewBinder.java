/*
 * Connects a BorrowActivity's view fields and click handlers to its inflated layout, and later
 * releases them. bind looks up each view id in source through the Finder, casts the view and
 * stores it in the matching field of the target. For the tappable views it also attaches a
 * DebouncingOnClickListener that forwards the click to a handler method on the target. unbind
 * clears every field that bind set. bind can only succeed once the layout holding all these ids
 * exists, which is why BorrowActivity calls ButterKnife.bind right after setContentView.
 */
package com.melvavex.lp.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

/**
 * T is bounded by BorrowActivity so bind and unbind can write the activity's package-private view
 * fields directly. ButterKnife.bind(this) in the activity runs bind with the activity as both the
 * target and the source to search.
 */
public class BorrowActivity$$ViewBinder<T extends BorrowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. The listeners below capture the final
        // target, not this variable, and each is attached to the view object held at that moment,
        // so reassigning it later does not move any listener.
        View view;
        view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onBackClick'");
        // The field's declared type here is ImageView. A layout that puts a different widget type
        // under this id fails with a ClassCastException when bind runs, not later when the field
        // is used.
        target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been re-enabled on the main thread. As a result, a very quick double tap
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back icon's handler takes no argument. It always opens the
                // leave-confirmation dialog, whether or not anything was edited.
                target.onBackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
        target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
        view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv' and method 'onCategoryClick'");
        target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
        // The right-hand title text and the category row both go to onCategoryClick. That is why
        // this handler, unlike the no-argument ones, forwards the clicked view p0. The activity
        // switches on p0's id to choose between the category picker and the notice page.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onCategoryClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.consign_category_more, "field 'consignCategoryMore'");
        target.consignCategoryMore = finder.castView(view, R.id.consign_category_more, "field 'consignCategoryMore'");
        view = finder.findRequiredView(source, R.id.consign_category_text, "field 'consignCategoryText'");
        target.consignCategoryText = finder.castView(view, R.id.consign_category_text, "field 'consignCategoryText'");
        view = finder.findRequiredView(source, R.id.consign_category_layout, "field 'consignCategoryLayout' and method 'onCategoryClick'");
        target.consignCategoryLayout = finder.castView(view, R.id.consign_category_layout, "field 'consignCategoryLayout'");
        // Same target method as the right title text. Here p0 is the category row, so the id check
        // in onCategoryClick takes the category-picker branch.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onCategoryClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.consign_brand_more, "field 'consignBrandMore'");
        target.consignBrandMore = finder.castView(view, R.id.consign_brand_more, "field 'consignBrandMore'");
        view = finder.findRequiredView(source, R.id.consign_brand_text, "field 'consignBrandText'");
        target.consignBrandText = finder.castView(view, R.id.consign_brand_text, "field 'consignBrandText'");
        // In each selection group only the layout row gets a listener. The arrow image and the
        // text inside the row are bound as plain fields so the activity can set their text or
        // visibility.
        view = finder.findRequiredView(source, R.id.consign_brand_layout, "field 'consignBrandLayout' and method 'onBrandClick'");
        target.consignBrandLayout = finder.castView(view, R.id.consign_brand_layout, "field 'consignBrandLayout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onBrandClick();
                }
            });
        view = finder.findRequiredView(source, R.id.consign_quality_more, "field 'consignQualityMore'");
        target.consignQualityMore = finder.castView(view, R.id.consign_quality_more, "field 'consignQualityMore'");
        view = finder.findRequiredView(source, R.id.consign_quality_text, "field 'consignQualityText'");
        target.consignQualityText = finder.castView(view, R.id.consign_quality_text, "field 'consignQualityText'");
        view = finder.findRequiredView(source, R.id.consign_quality_layout, "field 'consignQualityLayout' and method 'onQualityClick'");
        target.consignQualityLayout = finder.castView(view, R.id.consign_quality_layout, "field 'consignQualityLayout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onQualityClick();
                }
            });
        view = finder.findRequiredView(source, R.id.consign_crowd_more, "field 'consignCrowdMore'");
        target.consignCrowdMore = finder.castView(view, R.id.consign_crowd_more, "field 'consignCrowdMore'");
        view = finder.findRequiredView(source, R.id.consign_crowd_text, "field 'consignCrowdText'");
        target.consignCrowdText = finder.castView(view, R.id.consign_crowd_text, "field 'consignCrowdText'");
        view = finder.findRequiredView(source, R.id.consign_crowd_layout, "field 'consignCrowdLayout' and method 'onCrowdClick'");
        target.consignCrowdLayout = finder.castView(view, R.id.consign_crowd_layout, "field 'consignCrowdLayout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onCrowdClick();
                }
            });
        view = finder.findRequiredView(source, R.id.consign_channel_more, "field 'consignChannelMore'");
        target.consignChannelMore = finder.castView(view, R.id.consign_channel_more, "field 'consignChannelMore'");
        // The channel group's text field uses a different id pattern from its row and arrow. The
        // activity writes both the source and the channel name into it.
        view = finder.findRequiredView(source, R.id.consign_channel_and_source_text, "field 'consignChannelAndSourceText'");
        target.consignChannelAndSourceText = finder.castView(view, R.id.consign_channel_and_source_text, "field 'consignChannelAndSourceText'");
        view = finder.findRequiredView(source, R.id.consign_channel_layout, "field 'consignChannelLayout' and method 'onChannelClick'");
        target.consignChannelLayout = finder.castView(view, R.id.consign_channel_layout, "field 'consignChannelLayout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onChannelClick();
                }
            });
        view = finder.findRequiredView(source, R.id.consign_extra_file_more, "field 'consignExtraFileMore'");
        target.consignExtraFileMore = finder.castView(view, R.id.consign_extra_file_more, "field 'consignExtraFileMore'");
        view = finder.findRequiredView(source, R.id.consign_extra_file_text, "field 'consignExtraFileText'");
        target.consignExtraFileText = finder.castView(view, R.id.consign_extra_file_text, "field 'consignExtraFileText'");
        view = finder.findRequiredView(source, R.id.consign_extra_file_layout, "field 'consignExtraFileLayout' and method 'onExtraFileClick'");
        target.consignExtraFileLayout = finder.castView(view, R.id.consign_extra_file_layout, "field 'consignExtraFileLayout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onExtraFileClick();
                }
            });
        view = finder.findRequiredView(source, R.id.consign_buy_time_more, "field 'consignBuyTimeMore'");
        target.consignBuyTimeMore = finder.castView(view, R.id.consign_buy_time_more, "field 'consignBuyTimeMore'");
        view = finder.findRequiredView(source, R.id.consign_buy_time_text, "field 'consignBuyTimeText'");
        target.consignBuyTimeText = finder.castView(view, R.id.consign_buy_time_text, "field 'consignBuyTimeText'");
        view = finder.findRequiredView(source, R.id.consign_buy_time_layout, "field 'consignBuyTimeLayout' and method 'onBuyTimeClick'");
        target.consignBuyTimeLayout = finder.castView(view, R.id.consign_buy_time_layout, "field 'consignBuyTimeLayout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onBuyTimeClick();
                }
            });
        // The price edit, picture grid, amount edit and borrow-term arrow are bound without
        // listeners. After bind returns, the activity attaches its own TextWatcher to the amount
        // edit and its adapter to the grid.
        view = finder.findRequiredView(source, R.id.consign_buy_price_edit, "field 'consignBuyPriceEdit'");
        target.consignBuyPriceEdit = finder.castView(view, R.id.consign_buy_price_edit, "field 'consignBuyPriceEdit'");
        view = finder.findRequiredView(source, R.id.consign_picture_recycler_view, "field 'consignPictureRecyclerView'");
        target.consignPictureRecyclerView = finder.castView(view, R.id.consign_picture_recycler_view, "field 'consignPictureRecyclerView'");
        view = finder.findRequiredView(source, R.id.consign_commodity_yushoudaikuan, "field 'consignCommodityYushoudaikuan'");
        target.consignCommodityYushoudaikuan = finder.castView(view, R.id.consign_commodity_yushoudaikuan, "field 'consignCommodityYushoudaikuan'");
        view = finder.findRequiredView(source, R.id.consign_borrow_time_jt, "field 'consignBorrowTimeJt'");
        target.consignBorrowTimeJt = finder.castView(view, R.id.consign_borrow_time_jt, "field 'consignBorrowTimeJt'");
        view = finder.findRequiredView(source, R.id.consign_borrow_time_text, "field 'consignBorrowTimeText'");
        target.consignBorrowTimeText = finder.castView(view, R.id.consign_borrow_time_text, "field 'consignBorrowTimeText'");
        view = finder.findRequiredView(source, R.id.consign_borrow_time_layout, "field 'consignBorrowTimeLayout' and method 'onBorrowTimeClick'");
        target.consignBorrowTimeLayout = finder.castView(view, R.id.consign_borrow_time_layout, "field 'consignBorrowTimeLayout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onBorrowTimeClick();
                }
            });
        view = finder.findRequiredView(source, R.id.consign_expect_price_text, "field 'consignExpectPriceText'");
        target.consignExpectPriceText = finder.castView(view, R.id.consign_expect_price_text, "field 'consignExpectPriceText'");
        // For this CheckBox the platform toggles the checked state before it calls the click
        // listener. onConsignAgreeProtocolCheck therefore reads the new state from isChecked.
        view = finder.findRequiredView(source, R.id.consign_agree_protocol_check, "field 'consignAgreeProtocolCheck' and method 'onConsignAgreeProtocolCheck'");
        target.consignAgreeProtocolCheck = finder.castView(view, R.id.consign_agree_protocol_check, "field 'consignAgreeProtocolCheck'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onConsignAgreeProtocolCheck();
                }
            });
        // The protocol text's handler is the activity's own no-argument onClick, which opens the
        // agreement page. It is not a View.OnClickListener method.
        view = finder.findRequiredView(source, R.id.consign_protocol_text, "field 'consignProtocolText' and method 'onClick'");
        target.consignProtocolText = finder.castView(view, R.id.consign_protocol_text, "field 'consignProtocolText'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick();
                }
            });
        // The release button runs the activity's whole validation and submission chain. The
        // debounce stops a same-moment double tap from running that chain twice.
        view = finder.findRequiredView(source, R.id.consign_release_btn, "field 'consignReleaseBtn' and method 'onReleaseButtonClick'");
        target.consignReleaseBtn = finder.castView(view, R.id.consign_release_btn, "field 'consignReleaseBtn'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onReleaseButtonClick();
                }
            });
        // These are the last lookups. If an earlier lookup throws, this field and every field
        // after the failing one stay unset.
        view = finder.findRequiredView(source, R.id.consign_content_layout, "field 'consignContentLayout'");
        target.consignContentLayout = finder.castView(view, R.id.consign_content_layout, "field 'consignContentLayout'");
        view = finder.findRequiredView(source, R.id.consign_commodity_title_edit, "field 'consignCommodityTitleEdit'");
        target.consignCommodityTitleEdit = finder.castView(view, R.id.consign_commodity_title_edit, "field 'consignCommodityTitleEdit'");
    }

    /**
     * Clears each field that bind assigned, in the same order, so the target stops referring to
     * its views. The click listeners attached in bind stay on those views, and each still refers
     * to the target through its closure.
     */
    @Override
    public void unbind(T target) {
        target.commonTitleBarBackIv = null;
        target.commonTitleBarTitleTv = null;
        target.commonTitleBarRightTv = null;
        target.consignCategoryMore = null;
        target.consignCategoryText = null;
        target.consignCategoryLayout = null;
        target.consignBrandMore = null;
        target.consignBrandText = null;
        target.consignBrandLayout = null;
        target.consignQualityMore = null;
        target.consignQualityText = null;
        target.consignQualityLayout = null;
        target.consignCrowdMore = null;
        target.consignCrowdText = null;
        target.consignCrowdLayout = null;
        target.consignChannelMore = null;
        target.consignChannelAndSourceText = null;
        target.consignChannelLayout = null;
        target.consignExtraFileMore = null;
        target.consignExtraFileText = null;
        target.consignExtraFileLayout = null;
        target.consignBuyTimeMore = null;
        target.consignBuyTimeText = null;
        target.consignBuyTimeLayout = null;
        target.consignBuyPriceEdit = null;
        target.consignPictureRecyclerView = null;
        target.consignCommodityYushoudaikuan = null;
        target.consignBorrowTimeJt = null;
        target.consignBorrowTimeText = null;
        target.consignBorrowTimeLayout = null;
        target.consignExpectPriceText = null;
        target.consignAgreeProtocolCheck = null;
        target.consignProtocolText = null;
        target.consignReleaseBtn = null;
        target.consignContentLayout = null;
        target.consignCommodityTitleEdit = null;
    }
}
