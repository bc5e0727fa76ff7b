/*
 * Wires ConsignActivity's layout to its fields and click handlers. bind looks up each view by
 * resource id inside source, casts it to the field's declared type and stores it on target. For
 * twelve of the views it also attaches a debounced listener that forwards the click to a handler
 * method on target. unbind reverses only the field side, setting every one of the 35 bound fields
 * back to null. ConsignActivity.onCreate calls ButterKnife.bind(this) right after setContentView,
 * and that call reaches this class, so the layout must already be inflated or every lookup fails.
 */
package com.melvavex.lp.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;

/**
 * The type parameter lets the same binder serve ConsignActivity or any subclass, since every
 * assignment and handler call goes through target typed as T.
 */
public class ConsignActivity$$ViewBinder<T extends ConsignActivity> implements ButterKnife.ViewBinder<T>
{
    /**
     * Each step repeats one pattern: findRequiredView resolves the id against source through
     * finder, then castView converts the result. The string argument is only the text of the error
     * raised when the id is absent or the view's class does not match the field. The single view
     * local is reused, so each listener must be attached before the next lookup overwrites it;
     * that is why every setOnClickListener directly follows its own cast.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The back icon is both stored and made clickable, and the description names both uses so
        // that a missing view reports them together.
        view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onBackClick'");
        target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
        // DebouncingOnClickListener drops a click that arrives before a reset it posts to the main
        // thread has run, so a fast double tap calls onBackClick once. Its enabled state is
        // static, so the same suppression spans every listener below, across different views.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onBackClick();
            }
        });
        // The title text view gets no listener; ConsignActivity.initView sets its text after
        // binding.
        view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
        target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
        // Lookups are independent, so their order here does not matter: the category row is bound
        // now and its text view much later. A failing lookup throws, though, and then every field
        // after it stays unassigned.
        view = finder.findRequiredView(source, R.id.consign_category_layout, "field 'consignCategoryLayout' and method 'onCategoryClick'");
        target.consignCategoryLayout = finder.castView(view, R.id.consign_category_layout, "field 'consignCategoryLayout'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onCategoryClick();
            }
        });
        // Rows for brand, quality, crowd, channel, extra file and buy time share one shape. First
        // comes a text view that later shows the chosen value, then its layout row, whose click
        // opens the matching chooser in the activity.
        view = finder.findRequiredView(source, R.id.consign_brand_text, "field 'consignBrandText'");
        target.consignBrandText = finder.castView(view, R.id.consign_brand_text, "field 'consignBrandText'");
        view = finder.findRequiredView(source, R.id.consign_brand_layout, "field 'consignBrandLayout' and method 'onBrandClick'");
        target.consignBrandLayout = finder.castView(view, R.id.consign_brand_layout, "field 'consignBrandLayout'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onBrandClick();
            }
        });
        view = finder.findRequiredView(source, R.id.consign_quality_text, "field 'consignQualityText'");
        target.consignQualityText = finder.castView(view, R.id.consign_quality_text, "field 'consignQualityText'");
        view = finder.findRequiredView(source, R.id.consign_quality_layout, "field 'consignQualityLayout' and method 'onQualityClick'");
        target.consignQualityLayout = finder.castView(view, R.id.consign_quality_layout, "field 'consignQualityLayout'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onQualityClick();
            }
        });
        view = finder.findRequiredView(source, R.id.consign_crowd_text, "field 'consignCrowdText'");
        target.consignCrowdText = finder.castView(view, R.id.consign_crowd_text, "field 'consignCrowdText'");
        view = finder.findRequiredView(source, R.id.consign_crowd_layout, "field 'consignCrowdLayout' and method 'onCrowdClick'");
        target.consignCrowdLayout = finder.castView(view, R.id.consign_crowd_layout, "field 'consignCrowdLayout'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onCrowdClick();
            }
        });
        view = finder.findRequiredView(source, R.id.consign_channel_and_source_text, "field 'consignChannelAndScouceText'");
        target.consignChannelAndScouceText = finder.castView(view, R.id.consign_channel_and_source_text, "field 'consignChannelAndScouceText'");
        view = finder.findRequiredView(source, R.id.consign_channel_layout, "field 'consignChannelLayout' and method 'onChannelClick'");
        target.consignChannelLayout = finder.castView(view, R.id.consign_channel_layout, "field 'consignChannelLayout'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onChannelClick();
            }
        });
        view = finder.findRequiredView(source, R.id.consign_extra_file_text, "field 'consignExtraFileText'");
        target.consignExtraFileText = finder.castView(view, R.id.consign_extra_file_text, "field 'consignExtraFileText'");
        view = finder.findRequiredView(source, R.id.consign_extra_file_layout, "field 'consignExtraFileLayout' and method 'onExtraFileClick'");
        target.consignExtraFileLayout = finder.castView(view, R.id.consign_extra_file_layout, "field 'consignExtraFileLayout'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onExtraFileClick();
            }
        });
        view = finder.findRequiredView(source, R.id.consign_buy_time_text, "field 'consignBuyTimeText'");
        target.consignBuyTimeText = finder.castView(view, R.id.consign_buy_time_text, "field 'consignBuyTimeText'");
        view = finder.findRequiredView(source, R.id.consign_buy_time_layout, "field 'consignBuyTimeLayout' and method 'onBuyTimeClick'");
        target.consignBuyTimeLayout = finder.castView(view, R.id.consign_buy_time_layout, "field 'consignBuyTimeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onBuyTimeClick();
            }
        });
        // The four edit fields and the picture grid are bound without listeners; the activity
        // reads the edits' text only when the release button is pressed.
        view = finder.findRequiredView(source, R.id.consign_buy_price_edit, "field 'consignBuyPriceEdit'");
        target.consignBuyPriceEdit = finder.castView(view, R.id.consign_buy_price_edit, "field 'consignBuyPriceEdit'");
        view = finder.findRequiredView(source, R.id.consign_picture_recycler_view, "field 'consignPictureRecyclerView'");
        target.consignPictureRecyclerView = finder.castView(view, R.id.consign_picture_recycler_view, "field 'consignPictureRecyclerView'");
        view = finder.findRequiredView(source, R.id.consign_commodity_title_edit, "field 'consignCommodityTitleEdit'");
        target.consignCommodityTitleEdit = finder.castView(view, R.id.consign_commodity_title_edit, "field 'consignCommodityTitleEdit'");
        view = finder.findRequiredView(source, R.id.consign_extra_description_edit, "field 'consignExtraDescriptionEdit'");
        target.consignExtraDescriptionEdit = finder.castView(view, R.id.consign_extra_description_edit, "field 'consignExtraDescriptionEdit'");
        view = finder.findRequiredView(source, R.id.consign_expect_price_edit, "field 'consignExpectPriceEdit'");
        target.consignExpectPriceEdit = finder.castView(view, R.id.consign_expect_price_edit, "field 'consignExpectPriceEdit'");
        // CompoundButton toggles its checked state before calling the click listener, so
        // onConsignAgreeProtocolCheck already sees the new value when it reads isChecked.
        view = finder.findRequiredView(source, R.id.consign_agree_protocol_check, "field 'consignAgreeProtocolCheck' and method 'onConsignAgreeProtocolCheck'");
        target.consignAgreeProtocolCheck = finder.castView(view, R.id.consign_agree_protocol_check, "field 'consignAgreeProtocolCheck'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onConsignAgreeProtocolCheck();
            }
        });
        // The agreement text and, further down, the photo-help icon both route to the same
        // onClick(View).
        view = finder.findRequiredView(source, R.id.consign_protocol_text, "field 'consignProtocolText' and method 'onClick'");
        target.consignProtocolText = finder.castView(view, R.id.consign_protocol_text, "field 'consignProtocolText'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                // p0 is the clicked view itself, so view.getId() in the handler equals
                // R.id.consign_protocol_text here and R.id.how_photo for the listener further
                // down.
                target.onClick(p0);
            }
        });
        // The release button forwards to onReleaseButtonClick. The activity enables and disables
        // this button from the checkbox handler, and a disabled view receives no clicks.
        view = finder.findRequiredView(source, R.id.consign_release_btn, "field 'consignReleaseBtn' and method 'onReleaseButtonClick'");
        target.consignReleaseBtn = finder.castView(view, R.id.consign_release_btn, "field 'consignReleaseBtn'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onReleaseButtonClick();
            }
        });
        // The remaining fields are stored only and take no clicks. They include the seven trailing
        // arrow icons and the content layout that the photo-help popup anchors to.
        view = finder.findRequiredView(source, R.id.consign_category_text, "field 'consignCategoryText'");
        target.consignCategoryText = finder.castView(view, R.id.consign_category_text, "field 'consignCategoryText'");
        view = finder.findRequiredView(source, R.id.consign_content_layout, "field 'consignContentLayout'");
        target.consignContentLayout = finder.castView(view, R.id.consign_content_layout, "field 'consignContentLayout'");
        view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
        target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
        view = finder.findRequiredView(source, R.id.consign_agree_protocol_check_layout, "field 'consignAgreeProtocolCheckLayout'");
        target.consignAgreeProtocolCheckLayout = finder.castView(view, R.id.consign_agree_protocol_check_layout, "field 'consignAgreeProtocolCheckLayout'");
        view = finder.findRequiredView(source, R.id.consign_category_more, "field 'consignCategoryMore'");
        target.consignCategoryMore = finder.castView(view, R.id.consign_category_more, "field 'consignCategoryMore'");
        view = finder.findRequiredView(source, R.id.consign_brand_more, "field 'consignBrandMore'");
        target.consignBrandMore = finder.castView(view, R.id.consign_brand_more, "field 'consignBrandMore'");
        view = finder.findRequiredView(source, R.id.consign_quality_more, "field 'consignQualityMore'");
        target.consignQualityMore = finder.castView(view, R.id.consign_quality_more, "field 'consignQualityMore'");
        view = finder.findRequiredView(source, R.id.consign_crowd_more, "field 'consignCrowdMore'");
        target.consignCrowdMore = finder.castView(view, R.id.consign_crowd_more, "field 'consignCrowdMore'");
        view = finder.findRequiredView(source, R.id.consign_channel_more, "field 'consignChannelMore'");
        target.consignChannelMore = finder.castView(view, R.id.consign_channel_more, "field 'consignChannelMore'");
        view = finder.findRequiredView(source, R.id.consign_extra_file_more, "field 'consignExtraFileMore'");
        target.consignExtraFileMore = finder.castView(view, R.id.consign_extra_file_more, "field 'consignExtraFileMore'");
        view = finder.findRequiredView(source, R.id.consign_buy_time_more, "field 'consignBuyTimeMore'");
        target.consignBuyTimeMore = finder.castView(view, R.id.consign_buy_time_more, "field 'consignBuyTimeMore'");
        // howPhoto is the second view routed to onClick(View); the activity's switch tells it
        // apart from the agreement text by id.
        view = finder.findRequiredView(source, R.id.how_photo, "field 'howPhoto' and method 'onClick'");
        target.howPhoto = finder.castView(view, R.id.how_photo, "field 'howPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fields in the order they were bound, so the activity stops holding references to
     * the view tree. The click listeners set in bind stay on the views and still refer to target.
     */
    @Override public void unbind(T target)
    {
        target.commonTitleBarBackIv = null;
        target.commonTitleBarTitleTv = null;
        target.consignCategoryLayout = null;
        target.consignBrandText = null;
        target.consignBrandLayout = null;
        target.consignQualityText = null;
        target.consignQualityLayout = null;
        target.consignCrowdText = null;
        target.consignCrowdLayout = null;
        target.consignChannelAndScouceText = null;
        target.consignChannelLayout = null;
        target.consignExtraFileText = null;
        target.consignExtraFileLayout = null;
        target.consignBuyTimeText = null;
        target.consignBuyTimeLayout = null;
        target.consignBuyPriceEdit = null;
        target.consignPictureRecyclerView = null;
        target.consignCommodityTitleEdit = null;
        target.consignExtraDescriptionEdit = null;
        target.consignExpectPriceEdit = null;
        target.consignAgreeProtocolCheck = null;
        target.consignProtocolText = null;
        target.consignReleaseBtn = null;
        target.consignCategoryText = null;
        target.consignContentLayout = null;
        target.commonTitleBarRightTv = null;
        target.consignAgreeProtocolCheckLayout = null;
        target.consignCategoryMore = null;
        target.consignBrandMore = null;
        target.consignQualityMore = null;
        target.consignCrowdMore = null;
        target.consignChannelMore = null;
        target.consignExtraFileMore = null;
        target.consignBuyTimeMore = null;
        target.howPhoto = null;
    }
}
