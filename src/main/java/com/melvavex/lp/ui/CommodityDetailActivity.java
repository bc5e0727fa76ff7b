/*
 * Shows one commodity, loads its details from the server and drives following and buying. init
 * starts a detail request for the COMMODITY_ID extra. The buyService callback then fills every
 * view and marks the detail as loaded. Buying is a chain: the buy button asks unrsingService
 * whether a pay password is set, and that callback either submits the order through buyService or
 * opens password setup. A successful order opens the payment screen. EventBus string events can
 * close the screen or reload the detail.
 */
package com.melvavex.lp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.shuffling.OnShufflingBanner;
import com.melvavex.basicfun.shuffling.ShufflingBannerView;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.GlobalUtils;
import com.melvavex.core.utils.PixelUtils;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.borrow.BuyBorrowBean;
import com.melvavex.lp.beans.commodity.CommodityDetailBean;
import com.melvavex.lp.beans.mine.UserInfoDetailsBean;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.home.UserDetailActivity;
import com.melvavex.lp.ui.mine.PreviewImageActivity;
import com.melvavex.lp.ui.mine.SetPayPwdActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.CircleImageView;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares the bound view fields package-private so the companion ViewBinder can assign them
 * directly.
 */
public class CommodityDetailActivity extends BaseAppCompatActivity {
    @Bind(R.id.commodity_detail_quality)
    TextView commodityDetailQuality;
    @Bind(R.id.commodity_detail_follow_tag)
    ImageView commodityDetailFollowTag;
    @Bind(R.id.commodity_detail_title)
    TextView commodityDetailTitle;
    @Bind(R.id.commodity_detail_discern)
    RelativeLayout commodityDetailDiscern;
    @Bind(R.id.commodity_detail_return)
    LinearLayout commodityDetailReturn;
    @Bind(R.id.commodity_detail_shunfeng)
    LinearLayout commodityDetailShunfeng;
    @Bind(R.id.commodity_detail_seller_head)
    CircleImageView commodityDetailSellerHead;
    @Bind(R.id.commodity_detail_seller_name)
    TextView commodityDetailSellerName;
    @Bind(R.id.commodity_detail_seller_remain_counts)
    TextView commodityDetailSellerRemainCounts;
    @Bind(R.id.commodity_detail_seller_tips)
    TextView commodityDetailSellerTips;
    @Bind(R.id.commodity_detail_id)
    TextView commodityDetailId;
    @Bind(R.id.commodity_detail_brand)
    TextView commodityDetailBrand;
    @Bind(R.id.commodity_detail_category)
    TextView commodityDetailCategory;
    @Bind(R.id.commodity_detail_qualities)
    TextView commodityDetailQualities;
    @Bind(R.id.commodity_detail_crow)
    TextView commodityDetailCrow;
    @Bind(R.id.commodity_detail_price)
    TextView commodityDetailPrice;
    @Bind(R.id.detail_radio_btn_left)
    RadioButton detailRadioBtnLeft;
    @Bind(R.id.detail_radio_btn_right)
    RadioButton detailRadioBtnRight;
    @Bind(R.id.detail_radio_group)
    RadioGroup detailRadioGroup;
    @Bind(R.id.commodity_detail_buy_tips)
    TextView commodityDetailBuyTips;
    @Bind(R.id.detail_quality_learn_more)
    ImageView detailQualityLearnMore;
    @Bind(R.id.commodity_detail_buy_btn)
    Button commodityDetailBuyBtn;
    @Bind(R.id.commodity_detail_back)
    ImageView commodityDetailBack;
    @Bind(R.id.commodity_detail_market_price)
    TextView commodityDetailMarketPrice;
    /**
     * Read from the COMMODITY_ID extra. Defaults to 0 when the extra is absent, and that 0 is then
     * sent in the detail request.
     */
    private int commodityId;
    private int attent;
    @Bind(R.id.commodity_detail_pdsv)
    ScrollView commodityDetailPdsv;
    @Bind(R.id.commodity_detail_seller_userdetail)
    RelativeLayout commodityDetailSellerUserdetail;
    //是否获取详情完成
    private boolean isRequestCommodityDetailCompleted = false;
    /**
     * Stays null until the first detail response arrives. Handlers that read it guard against
     * null, and ordering goes through isRequestCommodityDetailCompleted, which is set together
     * with this field.
     */
    private CommodityDetailBean commodityDetailBean = null;
    /**
     * One dialog is shared by the detail load and order submission. Each show is closed by
     * buyService's onRequestCompleted.
     */
    private LoadingDialog mloading = new LoadingDialog();
    /**
     * Set from the flag extra and read when back is pressed.
     */
    private boolean flag;
    @Bind(R.id.commodity_detail_cover_img_svg)
    ShufflingBannerView commodityDetailCoverImgSvg;

    /**
     * The layout must be set before ButterKnife.bind looks up its ids, and bind must come before
     * init, which uses the bound banner view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodify_detail);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Registers for EventBus, sets up the image banner, shows the loading dialog and starts the
     * detail request. The dialog is dismissed in buyService's onRequestCompleted.
     */
    private void init() {
        EventBus.getDefault().register(this);
        // A banner tap opens the preview screen at the tapped position. It passes the raw
        // comma-joined image URL string, not the width-formatted list shown in the banner.
        commodityDetailCoverImgSvg.setOnShufflingBanner(new OnShufflingBanner() {
            @Override
            public void onShufflingClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", position);
                bundle.putString("IMG_URLS", commodityDetailBean.getImgUrl());
                bundle.putBoolean("FULL_ADDRESS", false);
                RedirectUtils.startActivity(CommodityDetailActivity.this, PreviewImageActivity.class, bundle);
            }
        });
        commodityDetailCoverImgSvg.instance(1.0);
        mloading.show(this, R.string.loading_just);
        isRequestCommodityDetailCompleted = false;
        commodityId = getIntent().getIntExtra("COMMODITY_ID", 0);
        flag = getIntent().getBooleanExtra("flag",false);
        // buyService is a field initializer, so it already exists here. The reply arrives later in
        // onRequestCommodityDetailSuccessful.
        buyService.getCommodityDetail(this, commodityId);
    }

    /**
     * Handles two unrelated views. Seller detail fetches the seller's profile before navigating,
     * and back either opens ScreenCommodityActivity or finishes.
     */
    @OnClick({R.id.commodity_detail_seller_userdetail, R.id.commodity_detail_back})
    public void onFollowTagClick(View v) {
        switch (v.getId()) {
            case R.id.commodity_detail_seller_userdetail:
                // Before the detail has loaded, the seller's user id is unknown, so the tap does
                // nothing.
                if (commodityDetailBean == null) {
                    break;
                }
                // Sends the current user's id and the seller's id. Navigation happens in
                // onRequestGetUserInfoDetailsSuccessful.
                buyService.requestGetUserInfoDetails(this, UserDataCache.getCacheUserInfo().getUserId(), commodityDetailBean.getUserId());
                break;
            case R.id.commodity_detail_back:
                // When flag is true, back opens ScreenCommodityActivity with flag=true and breaks
                // without finishing this activity.
                if (flag){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("flag",true);
                    RedirectUtils.startActivity(this,ScreenCommodityActivity.class,bundle);
                    break;
                }
                // Posts a plain string event and then finishes. onMonthed here acts only on two
                // other string values.
                EventBus.getDefault().post("fuck");
                RedirectUtils.finishActivity(this);
                break;
        }
    }

    /**
     * Receives buyService's callbacks on the detail request, the seller profile request and order
     * submission.
     */
    private BuyService buyService = new BuyService() {
        @Override
        protected void onRequestGetUserInfoDetailsSuccessful(UserInfoDetailsBean userInfoDetailsBean) {
            super.onRequestGetUserInfoDetailsSuccessful(userInfoDetailsBean);
            Bundle bundle = new Bundle();
            bundle.putInt("attent", userInfoDetailsBean.getUserInfoDetails().getIsAttention());
            bundle.putString("userId", String.valueOf(userInfoDetailsBean.getUserInfoDetails().getUserId()));
            bundle.putString("username", userInfoDetailsBean.getUserInfoDetails().getUsername());
            // Builds the seller avatar URL with the width rule. MessageFormat then fills its {0}
            // and {1} placeholders with 60dp converted to pixels.
            String url = CommonUtils.getImgUrlFormat(userInfoDetailsBean.getUserInfoDetails().getLitpic(),
                    ImgRuleType.GeometricForWidth.getRule());
            url = MessageFormat.format(url, PixelUtils.dip2px(CommodityDetailActivity.this, 60),
                    PixelUtils.dip2px(CommodityDetailActivity.this, 60));
            bundle.putString("litpic", url);
            RedirectUtils.startActivity(CommodityDetailActivity.this, UserDetailActivity.class, bundle);
        }

        // Hands the response to bindCommodityDetail, which also marks the detail as loaded.
        @Override
        protected void onRequestCommodityDetailSuccessful(CommodityDetailBean commodityDetailBean) {
            bindCommodityDetail(commodityDetailBean);
        }

        @Override
        protected void onSubmitOrderSuccessful(BuyBorrowBean buyBorrowBean) {
            submitOrderSuccessProcess(buyBorrowBean);
        }

        @Override
        protected void onRequestCompleted() {
            mloading.dismiss();
        }
    };
    /**
     * onDiscernClick, onBaoTuiClick and onShunfengClick all open BuyTipsActivity with an empty
     * bundle.
     */
    @OnClick(R.id.commodity_detail_discern)
    public void onDiscernClick(){
        Class<?> c = BuyTipsActivity.class;
        Bundle bundle = new Bundle();

        RedirectUtils.startActivity(this, c, bundle);
    }
    @OnClick(R.id.commodity_detail_return)
    public void onBaoTuiClick(){
        Class<?> c = BuyTipsActivity.class;
        Bundle bundle = new Bundle();
        RedirectUtils.startActivity(this, c, bundle);
    }
    @OnClick(R.id.commodity_detail_shunfeng)
    public void onShunfengClick(){
        Class<?> c = BuyTipsActivity.class;
        Bundle bundle = new Bundle();
        RedirectUtils.startActivity(this, c, bundle);
    }
    /**
     * Opens QualityTipsActivity with an empty bundle.
     */
    @OnClick(R.id.detail_quality_learn_more)
    public void onQualitMoreClick() {
        Class<?> c = QualityTipsActivity.class;
        Bundle bundle = new Bundle();
        RedirectUtils.startActivity(this, c, bundle);
    }
    /**
     * Starts the buy chain. It first asks whether the current user has a pay password, and the
     * order itself is submitted only in onRequestIsSetPayPwdSuccessful.
     */
    @OnClick(R.id.commodity_detail_buy_btn)
    public void onBuyButtonClick(){
        int userId = UserDataCache.getCacheUserInfo().getUserId();
        unrsingService.requestIsSetPayPwd(this,userId + "");

    }

    /**
     * Receives callbacks for follow and unfollow and for the pay-password check. It updates the
     * cached bean's attention value so the next follow-tag tap toggles the right way.
     */
    private NursingService unrsingService = new NursingService() {
        @Override
        protected void onRequestAttentionSuccessful(AddAddressBean addAddressBean) {
            // Assumes the detail is loaded. The follow request is only sent from onClick after a
            // null check on the bean.
            commodityDetailBean.setIsAttention(1);
            commodityDetailFollowTag.setImageResource(R.drawable.followed);
        }

        @Override
        protected void onRequestMissAttentionSuccessful(AddAddressBean addAddressBean) {
            commodityDetailBean.setIsAttention(0);
            commodityDetailFollowTag.setImageResource(R.drawable.follow);
        }

        @Override
        public void onRequestIsSetPayPwdSuccessful(AddAddressBean addAddressBean) {
            // Only an rcd equal to R0001 goes on to submit. Any other value, including null, opens
            // SetPayPwdActivity.
            if (TextUtils.equals(addAddressBean.getRcd(), "R0001")) {
                // Submitting needs the loaded bean, because submitOrderSuccessProcess reads its
                // title, price and images. Until the detail has arrived, a toast is shown instead.
                if (isRequestCommodityDetailCompleted) {
                    mloading.show(CommodityDetailActivity.this, R.string.processing_just);
                    buyService.submitOrder(CommodityDetailActivity.this, commodityId);
                } else {
                    ToastUtils.showLong(CommodityDetailActivity.this, R.string.info_initing_just);
                }
            } else {
                RedirectUtils.startActivity(CommodityDetailActivity.this, SetPayPwdActivity.class);
            }
        }

        @Override
        protected void onRequestCompleted() {

        }
    };


    /**
     * Shared by the two radio buttons and the follow tag. The radio buttons swap the text in
     * commodityDetailBuyTips between two string resources.
     */
    @OnClick({R.id.commodity_detail_follow_tag, R.id.detail_radio_btn_left, R.id.detail_radio_btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_radio_btn_left:
                commodityDetailBuyTips.setText(getResources().getString(R.string.commodity_ptys));
                break;
            case R.id.detail_radio_btn_right:
                commodityDetailBuyTips.setText(getResources().getString(R.string.commodity_tkzc));
                break;
            case R.id.commodity_detail_follow_tag:
                // Before the detail loads, the current follow state is unknown, so the tap is
                // ignored.
                if (commodityDetailBean == null) {
                    break;
                }
                int userId1 = UserDataCache.getCacheUserInfo().getUserId();
                // Any nonzero attention value is treated as followed and sends an unfollow. The
                // commodity id is the target in both requests.
                if (commodityDetailBean.getIsAttention() != 0) {
                    unrsingService.requestMissAttention(this, userId1, String.valueOf(commodityId));
                } else {
                    unrsingService.requestAttention(this, userId1, String.valueOf(commodityId));
                }
                break;

        }
    }

    /**
     * 提交订单成功处理
     */
    private void submitOrderSuccessProcess(BuyBorrowBean buyBorrowBean) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_NUMBER", buyBorrowBean.getSystemOrderNumber());
        bundle.putString("intentType", "comm");
        bundle.putString("orderNumber", buyBorrowBean.getSystemOrderNumber());
        bundle.putString("title", commodityDetailBean.getTitle());
        bundle.putString("price", commodityDetailBean.getExpectPrice() + "");
        bundle.putString("coverImg", commodityDetailBean.getImgUrl());
        bundle.putString("SystemOrderNumber", commodityDetailBean.getUserId() + "");
        bundle.putInt("detailId", commodityId);
        RedirectUtils.startActivity(this, OrderPayActivity.class, bundle);
    }

    /**
     * 绑定商品详情
     */
    private void bindCommodityDetail(CommodityDetailBean commodityDetailBean) {
        try {
            // The loaded flag is set before any view is touched, so buying is allowed even when a
            // later line throws.
            isRequestCommodityDetailCompleted = true;
            this.commodityDetailBean = commodityDetailBean;
            commodityDetailQuality.setText(commodityDetailBean.getQualitiesName());
            commodityDetailTitle.setText(commodityDetailBean.getTitle());
            commodityDetailPrice.setText( "\uffe5" + commodityDetailBean.getExpectPrice());
            String url = CommonUtils.getRawImgUrlFormat(commodityDetailBean.getLitpic());
            GlideProcess.load(this, ImgRuleType.GeometricForWidth, url, R.mipmap.default_user_head, PixelUtils.dip2px(this, 70),
                    PixelUtils.dip2px(this, 70), 2, commodityDetailSellerHead);
            commodityDetailSellerName.setText(commodityDetailBean.getUsername());
            // Appends the count directly to the remaining label, with no separator added in code.
            commodityDetailSellerRemainCounts.setText(getString(R.string.detail_remaining) + commodityDetailBean.getCommodityCount());
            commodityDetailSellerTips.setText(commodityDetailBean.getMessage());
            commodityDetailId.setText(commodityDetailBean.getCommodityNumber());
            commodityDetailBrand.setText(commodityDetailBean.getBrandName());
            commodityDetailCategory.setText(commodityDetailBean.getTypeName());
            commodityDetailQualities.setText(commodityDetailBean.getQualitiesName());
            commodityDetailCrow.setText(commodityDetailBean.getRowdName());
            commodityDetailMarketPrice.setText("\uffe5" + commodityDetailBean.getMarketPrice());
            bindFlockGroupConverImages(commodityDetailBean);
            // Only exactly 1 shows the followed icon, while onClick treats any nonzero value as
            // followed.
            if (commodityDetailBean.getIsAttention() == 1){
                commodityDetailFollowTag.setImageResource(R.drawable.followed);
            }else {
                commodityDetailFollowTag.setImageResource(R.drawable.follow);
            }
            // Only status 13 enables the buy button. Any other status disables it, so
            // onBuyButtonClick cannot fire for it.
            if (commodityDetailBean.getStatus() == 13){
                commodityDetailBuyBtn.setText("立即购买");
                commodityDetailBuyBtn.setEnabled(true);
                commodityDetailBuyBtn.setBackgroundResource(R.color.color_01);
            }else {
                commodityDetailBuyBtn.setText("已售出");
                commodityDetailBuyBtn.setBackgroundResource(R.color.color_04);
                commodityDetailBuyBtn.setEnabled(false);
            }
        } catch (Exception e) {
            Logger.L.error("bind commodity detail error:", e);
        }
    }

    /**
     * 绑定轮播图
     */
    private void bindFlockGroupConverImages(CommodityDetailBean commodityDetailBean) {
        String[] strs = commodityDetailBean.getImgUrl().split(",");
        List<String> imgList = new ArrayList<String>();
        for (int i = 0; i < strs.length; i++) {
            String url = CommonUtils.getImgUrlFormat(strs[i], ImgRuleType.GeometricForWidth.getRule());
            url = MessageFormat.format(url, String.valueOf(GlobalUtils.getScreenWidth(getActivity())));
            imgList.add(url);
        }
        commodityDetailCoverImgSvg.bind(imgList);
    }

    /**
     * Handles string events on the main thread. "PaySuccess" finishes this screen. "screen"
     * requests the detail again without showing the loading dialog, and the reply rebinds every
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(String rcd) {
        if (TextUtils.equals("PaySuccess", rcd)) {
            RedirectUtils.finishActivity(this);
        }else if (TextUtils.equals("screen",rcd)){
            buyService.getCommodityDetail(this, commodityId);
        }
    }

    /**
     * Unregisters from EventBus before the activity is torn down, matching the register call in
     * init.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
