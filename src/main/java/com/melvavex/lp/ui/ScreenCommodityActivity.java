/*
 * Shows a two-column, paged grid of goods filtered by category, brand, sort order,
 * price/crowd/quality screening and a search keyword. The filter state lives in the selected*
 * fields and the three enum fields. initData seeds this state from the launching Intent, and each
 * dialog callback, close icon or search result then updates it, restyles the matching header label
 * and calls requestList with the refresh key. requestList turns the current state into a parameter
 * map for buyService, whose success callback updates maxpage and either replaces the list
 * (refresh) or appends to it (load-more). Load-more advances currPageIndex up to maxpage, and
 * EventBus string events can finish the screen or trigger a refresh.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.ClickEvent;
import com.melvavex.core.ObjectManager;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.ScreenCommodityListAdapter;
import com.melvavex.lp.beans.commodity.CommodityItem;
import com.melvavex.lp.beans.commodity.CommodityListByTypeIdBean;
import com.melvavex.lp.beans.interal.CategoryTabBean;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.dialogs.BrandDialog;
import com.melvavex.lp.dialogs.CategoryDialog;
import com.melvavex.lp.dialogs.ScreeningDialog;
import com.melvavex.lp.dialogs.SortDialog;
import com.melvavex.lp.enums.CrowdEnum;
import com.melvavex.lp.enums.PriceIntervalEnum;
import com.melvavex.lp.enums.QualityEnum;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.ui.home.SearchBrandActivity;
import com.melvavex.lp.widgets.GridSpacingItemDecoration;
import com.melvavex.lp.widgets.LoadMoreRecyclerView;
import com.melvavex.resources.RedirectUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品筛选
 */
public class ScreenCommodityActivity extends BaseAppCompatActivity implements ScreenCommodityListAdapter.OnItemViewClickListener {

    @Bind(R.id.screen_commodity_back)
    ImageView screenCommodityBack;
    @Bind(R.id.screen_commodity_search_edit)
    TextView screenCommoditySearchEdit;
    @Bind(R.id.screen_commodity_category_bg_view)
    View screenCommodityCategoryBgView;
    @Bind(R.id.screen_commodity_category_text)
    TextView screenCommodityCategoryText;
    @Bind(R.id.screen_commodity_category_close_img)
    ImageView screenCommodityCategoryCloseImg;
    @Bind(R.id.screen_commodity_brand_bg_view)
    View screenCommodityBrandBgView;
    @Bind(R.id.screen_commodity_brand_text)
    TextView screenCommodityBrandText;
    @Bind(R.id.screen_commodity_brand_close_img)
    ImageView screenCommodityBrandCloseImg;
    @Bind(R.id.screen_commodity_sort_bg_view)
    View screenCommoditySortBgView;
    @Bind(R.id.screen_commodity_sort_text)
    TextView screenCommoditySortText;
    @Bind(R.id.screen_commodity_sort_close_img)
    ImageView screenCommoditySortCloseImg;
    @Bind(R.id.screen_commodity_screen_bg_view)
    View screenCommodityScreenBgView;
    @Bind(R.id.screen_commodity_screen_text)
    TextView screenCommodityScreenText;

    @Bind(R.id.screen_commodity_screen_inner_ll)
    LinearLayout screenCommodityScreenInnerLl;
    @Bind(R.id.screen_commodity_screen_close_img)
    ImageView screenCommodityScreenCloseImg;
    @Bind(R.id.screen_commodity_category_top_menu)
    LinearLayout screenCommodityCategoryTopMenu;
    @Bind(R.id.screen_commodity_category_menu_bottom_line)
    View screenCommodityCategoryMenuBottomLine;
    @Bind(R.id.screen_commodity_indicator)
    View screenCommodityIndicator;
    @Bind(R.id.recylerView_goods)
    LoadMoreRecyclerView recylerViewGoods;
    @Bind(R.id.xrefreshview)
    SwipeRefreshLayout xrefreshview;
    @Bind(R.id.screen_commodity_none_layout)
    LinearLayout screenCommodityNoneLayout;

    private HashMap<String, String> screenPara = new HashMap<String, String>();

    /**
     * When true, the back button starts Main instead of finishing. It is read once from the Intent
     * extra "flag" in initData.
     */
    private boolean flag;
    // 一级类别
    private CategoryTabBean selectedParentType = new CategoryTabBean();

    // 二级类别
    private CategoryTabBean selectedSubType = new CategoryTabBean();

    /**
     * Brand filter, whose id is sent as brandId. Clearing the brand sets id and name to empty
     * strings rather than null, so brandId is still sent, with an empty value.
     */
    private CategoryTabBean selectedBrandType = new CategoryTabBean();

    /**
     * Sort choice, whose id is sent as sortId. Id 0 counts as a real choice because onSort accepts
     * any sortId >= 0.
     */
    private CategoryTabBean selectedSortType = new CategoryTabBean();

    /**
     * Only the name is used here. It is sent as the title parameter whenever it is non-null.
     */
    private CategoryTabBean selectedSearchType = new CategoryTabBean();

    // 筛选价格
    private PriceIntervalEnum selectPrice;

    // 人群
    private CrowdEnum selectCrowd;

    // 成色
    private QualityEnum selectQuality;

    /**
     * Index of the last page (pages count from 0), compared with currPageIndex before loading
     * more. It stays 0 until the first response arrives, so an early load-more only shows the
     * no-more toast.
     */
    private int maxpage;

    /**
     * A new instance replaces this on each non-empty refresh. Load-more appends rely on the
     * instance created by the most recent such refresh.
     */
    private ScreenCommodityListAdapter adapter;

    /**
     * Applies the price, crowd and quality picks only when at least one of them is non-null. An
     * all-null result keeps the previous picks and the close icon as they were and sends no
     * request.
     */
    private ScreeningDialog screeningDialog = new ScreeningDialog() {
        @Override
        protected void onCompleted(PriceIntervalEnum selectedPrice, CrowdEnum selectedCrowd, QualityEnum selectedQuality) {
            if (selectedPrice != null || selectedCrowd != null || selectedQuality != null) {
                selectPrice = selectedPrice;
                selectCrowd = selectedCrowd;
                selectQuality = selectedQuality;
                screenCommodityScreenCloseImg.setVisibility(View.VISIBLE);
                getCurrPageIndex();
                requestList(ListStateEnum.Refresh.getValue());
            }
        }
    };

    /**
     * Ignores a pick unless brandId > 0 and the name is non-empty. The id is stored as a decimal
     * string, e.g. 12 becomes "12".
     */
    private BrandDialog brandDialog = new BrandDialog() {
        @Override
        protected void onBrand(int brandId, String brandChName) {
            if (brandId > 0 && !TextUtils.isEmpty(brandChName)) {
                selectedBrandType.setId(brandId + "");
                selectedBrandType.setName(brandChName);
                screenCommodityBrandText.setText(brandChName);
                getCurrPageIndex();
                screenCommodityBrandText.setTextColor(getResources().getColor(R.color.color_01));
                screenCommodityBrandCloseImg.setVisibility(View.VISIBLE);
                requestList(ListStateEnum.Refresh.getValue());
            }
        }
    };

    private SortDialog sortDialog = new SortDialog() {
        @Override
        protected void onSort(int sortId, String sortName) {
            if (sortId >= 0 && !TextUtils.isEmpty(sortName)) {
                selectedSortType.setId(sortId + "");
                selectedSortType.setName(sortName);
                screenCommoditySortText.setText(sortName);
                getCurrPageIndex();
                screenCommoditySortText.setTextColor(getResources().getColor(R.color.color_01));
                screenCommoditySortCloseImg.setVisibility(View.VISIBLE);
                requestList(ListStateEnum.Refresh.getValue());
            }
        }
    };

    /**
     * Accepts the selection only when isiFinish is true. The header then shows the sub-level name,
     * and both beans replace the fields outright, including after a clear has set them to null.
     */
    private CategoryDialog categoryDialog = new CategoryDialog() {
        @Override
        protected void onCompleted(CategoryTabBean parentTabBean, CategoryTabBean subTabBean, boolean isiFinish) {
            if (isiFinish) {
                selectedParentType = parentTabBean;
                selectedSubType = subTabBean;
                screenCommodityCategoryText.setText(subTabBean.getName());
                getCurrPageIndex();
                requestList(ListStateEnum.Refresh.getValue());
                screenCommodityCategoryText.setTextColor(getResources().getColor(R.color.color_01));
                screenCommodityCategoryCloseImg.setVisibility(View.VISIBLE);
            }
        }

        // Hides the tab indicator placed by setConditionPointPosition once the category dialog
        // closes. The other dialogs here have no such hook.
        @Override
        protected void onClosed() {
            screenCommodityIndicator.setVisibility(View.GONE);
        }
    };

    /**
     * Backing list handed to each new adapter; it is cleared and refilled on every non-empty
     * refresh response, and each load-more page is appended to it.
     */
    private List<CommodityItem> itemList = new ArrayList<CommodityItem>();

    /**
     * ButterKnife.bind must run before initView and initData, since both use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_commodity);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    /**
     * Registers for EventBus (undone in onDestroy), seeds the filter state from the Intent and
     * sends the first refresh. Ids default to -1 and are stored only when above 0, so a missing or
     * zero id leaves the bean's id untouched here.
     */
    private void initData() {

        EventBus.getDefault().register(this);
        // 数据筛选
        // 一级类别
        int parentTypeId = getIntent().getIntExtra("546768D7", -1);
        String parentTypeName = getIntent().getStringExtra("446758D7");
        // 二级类别
        int subTypeId = getIntent().getIntExtra("90AE6007", -1);
        String subTypeName = getIntent().getStringExtra("680AE6475");
        // 品牌
        int brandTypeId = getIntent().getIntExtra("80XX6008", -1);
        String brandTypeName = getIntent().getStringExtra("80XX6009");

        String searchKeyword = getIntent().getStringExtra("searchKeyword");
        // 是否需要跳转首页
        flag = getIntent().getBooleanExtra("flag", false);

        if (!TextUtils.isEmpty(searchKeyword)) {
            selectedSearchType.setName(searchKeyword);
            screenCommoditySearchEdit.setText(searchKeyword);
            // 赋值变色
            screenCommoditySearchEdit.setTextColor(getResources().getColor(R.color.color_03));
        }

        if (parentTypeId > 0) {
            selectedParentType.setId(parentTypeId + "");
        }

        if (!TextUtils.isEmpty(parentTypeName)) {
            selectedParentType.setName(parentTypeName);

            screenCommodityCategoryText.setText(parentTypeName);
            getCurrPageIndex();
            screenCommodityCategoryText.setTextColor(getResources().getColor(R.color.color_01));
            screenCommodityCategoryCloseImg.setVisibility(View.VISIBLE);
        }


        if (subTypeId > 0) {
            selectedSubType.setId(subTypeId + "");
        }

        // When both a parent and a sub name are passed, the sub name overwrites the parent name on
        // the category label. The category dialog callback likewise shows the sub-level name.
        if (!TextUtils.isEmpty(subTypeName)) {
            selectedSubType.setName(subTypeName);
            screenCommodityCategoryText.setText(subTypeName);
            // 赋值变色
            getCurrPageIndex();
            screenCommodityCategoryText.setTextColor(getResources().getColor(R.color.color_01));
            screenCommodityCategoryCloseImg.setVisibility(View.VISIBLE);

        }
        // 品牌
        if (brandTypeId > 0) {
            selectedBrandType.setId(brandTypeId + "");
        }
        if (!TextUtils.isEmpty(brandTypeName)) {
            selectedBrandType.setName(brandTypeName);
            screenCommodityBrandText.setText(brandTypeName);
            // 赋值变色
            getCurrPageIndex();
            screenCommodityBrandText.setTextColor(getResources().getColor(R.color.color_01));
            screenCommodityBrandCloseImg.setVisibility(View.VISIBLE);
        }

        // A single refresh is issued after all extras are applied, so the first page reflects
        // every filter passed in.
        requestList(ListStateEnum.Refresh.getValue());
    }

    /**
     * Sets up a 2-column grid with spacing, pull-to-refresh and auto load-more. onCreate calls
     * this before initData, so the list is configured before the first request is sent.
     */
    private void initView() {

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recylerViewGoods.setLayoutManager(layoutManager);
        recylerViewGoods.addItemDecoration(new GridSpacingItemDecoration(2, 20, 20, false));

        // 下拉刷新
        xrefreshview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull that ClickEvent treats as a fast double click is skipped entirely,
                // including the setRefreshing(false) call below.
                if (!ClickEvent.isFastDoubleClick()) {
                    getCurrPageIndex();
                    requestList(ListStateEnum.Refresh.getValue());
                    // The spinner is stopped right after the request is sent, not when the
                    // response arrives.
                    xrefreshview.setRefreshing(false);
                }
            }
        });

        recylerViewGoods.setAutoLoadMoreEnable(true);
        recylerViewGoods.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Worked example: totalPage 3 gives maxpage 2, so currPageIndex goes 0→1→2 over
                // two load-mores, and the third load-more shows the no-more toast. The empty
                // reqKey marks the response as an append.
                if (currPageIndex < Integer.valueOf(maxpage)) {
                    currPageIndex++;
                    requestList("");
                } else {
                    ToastUtils.showShort(ScreenCommodityActivity.this, "暂无更多商品");
                    // Passes false here, while the success callback passes true after every
                    // response.
                    recylerViewGoods.notifyMoreFinish(false);
                }
            }

        });

    }

    /**
     * flag comes from the Intent. When it is set, Main is started and this activity does not call
     * finish here.
     */
    @OnClick(R.id.screen_commodity_back)
    public void onBackClick(View view) {
        if (flag) {
            RedirectUtils.startActivity(this, Main.class);
        } else {
            this.finish();
        }
    }

    /**
     * One handler serves three views, told apart by id. The search text opens keyword search for a
     * result, and each close icon clears its own filter and refreshes.
     */
    @OnClick({R.id.screen_commodity_search_edit, R.id.screen_commodity_category_close_img, R.id.screen_commodity_brand_close_img})
    public void onCategoryCloseClick(View view) {
        switch (view.getId()) {
            case R.id.screen_commodity_search_edit: {
                Bundle extras = new Bundle();
                extras.putString("type", "brand");
                // Uses request code 0. onActivityResult does not check the request code and reacts
                // only to RESULT_OK.
                RedirectUtils.startActivityForResult(this, SearchBrandActivity.class, extras, 0);
            }
            break;
            case R.id.screen_commodity_category_close_img:
                screenCommodityCategoryText.setText(getString(R.string.screen_category));
                screenCommodityCategoryText.setTextColor(getResources().getColor(R.color.color_03));
                screenCommodityCategoryCloseImg.setVisibility(View.GONE);
                // Category is cleared by nulling both beans, whereas brand and sort blank their
                // ids instead. requestList's null checks then leave out categoryId and
                // categoryChildId.
                selectedParentType = null;
                selectedSubType = null;
                getCurrPageIndex();
                requestList(ListStateEnum.Refresh.getValue());
                break;
            case R.id.screen_commodity_brand_close_img:
                screenCommodityBrandText.setText(getString(R.string.screen_brand));
                screenCommodityBrandText.setTextColor(getResources().getColor(R.color.color_03));
                screenCommodityBrandCloseImg.setVisibility(View.GONE);
                selectedBrandType.setId("");
                selectedBrandType.setName("");
                getCurrPageIndex();
                requestList(ListStateEnum.Refresh.getValue());
                break;
        }
    }

    /**
     * Only RESULT_OK is handled. The keyword is stored even when null or empty: null drops the
     * title parameter, while an empty string is still sent. The label shows the keyword, or falls
     * back to the 搜索 placeholder in color_04.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK: {
                String searchKeyword = data.getStringExtra("searchKeyword");
                selectedSearchType.setName(searchKeyword);
                if (!TextUtils.isEmpty(searchKeyword)) {
                    screenCommoditySearchEdit.setText(searchKeyword);
                    screenCommoditySearchEdit.setTextColor(getResources().getColor(R.color.color_03));
                } else {
                    screenCommoditySearchEdit.setText("搜索");
                    screenCommoditySearchEdit.setTextColor(getResources().getColor(R.color.color_04));
                }

                getCurrPageIndex();
                requestList(ListStateEnum.Refresh.getValue());
            }
            break;
        }
    }

    /**
     * Order matters here. getTextColorBlack first resets the labels still showing their default
     * text, and only then is this label highlighted, so the highlight is not undone. The dialog
     * receives the current parent and sub selections, which are null after a category clear.
     */
    @OnClick(R.id.screen_commodity_category_bg_view)
    public void onCategoryClick(View view) {
        getTextColorBlack();
        setConditionPointPosition(0);
        screenCommodityCategoryText.setTextColor(getResources().getColor(R.color.color_01));
        categoryDialog.show(this, view, 0, 0, selectedParentType, selectedSubType);
    }

    @OnClick(R.id.screen_commodity_brand_bg_view)
    public void onBrandClick(View view) {
        getTextColorBlack();
        screenCommodityBrandText.setTextColor(getResources().getColor(R.color.color_01));
        setConditionPointPosition(1);
        brandDialog.show(this, view, 0, 0);
    }

    @OnClick(R.id.screen_commodity_sort_bg_view)
    public void onSortClick(View view) {
        getTextColorBlack();
        screenCommoditySortText.setTextColor(getResources().getColor(R.color.color_01));
        setConditionPointPosition(2);
        sortDialog.show(this, view, 0, 0);
    }

    @OnClick(R.id.screen_commodity_screen_bg_view)
    public void onScreenClick(View view) {
        getTextColorBlack();
        screenCommodityScreenText.setTextColor(getResources().getColor(R.color.color_01));
        setConditionPointPosition(3);
        screeningDialog.show(this, view, 0, 0);
        screeningDialog.dismiss();
        screeningDialog.show(this, view, 0, 0);
    }

    @OnClick(R.id.screen_commodity_sort_close_img)
    public void onSortCloseClick(View view) {
        screenCommoditySortText.setText(getString(R.string.screen_sort));
        screenCommoditySortText.setTextColor(getResources().getColor(R.color.color_03));
        screenCommoditySortCloseImg.setVisibility(View.GONE);
        selectedSortType.setId("");
        selectedSortType.setName("");
        getCurrPageIndex();
        requestList(ListStateEnum.Refresh.getValue());
    }

    /**
     * Does nothing unless at least one screening value is set. Only the label colour and the close
     * icon are reset; the label text stays as it is.
     */
    @OnClick(R.id.screen_commodity_screen_close_img)
    public void onScreenCloseClick(View view) {
        if (selectPrice != null || selectCrowd != null || selectQuality != null) {
            screenCommodityScreenText.setTextColor(getResources().getColor(R.color.color_03));
            screenCommodityScreenCloseImg.setVisibility(View.GONE);
            selectPrice = null;
            selectCrowd = null;
            selectQuality = null;
            getCurrPageIndex();
            requestList(ListStateEnum.Refresh.getValue());
        }
    }

    /**
     * Moves the tab indicator under one of four equal-width header tabs. The width is a quarter of
     * the screen width and the left margin is width × position; e.g. on a 1080 px screen, position
     * 2 gives width 270 and margin 540. Positions outside 0–3 keep the previous margins but still
     * update the width and show the indicator. The indicator's parent must be a RelativeLayout, or
     * the cast throws.
     */
    private void setConditionPointPosition(int position) {
        DisplayMetrics dm = ObjectManager.getDisplayMetrics(this);
        int width = dm.widthPixels / 4;
        RelativeLayout.LayoutParams tcivparam = (RelativeLayout.LayoutParams) screenCommodityIndicator
                .getLayoutParams();
        tcivparam.width = width;
        switch (position) {
            case 0:
                tcivparam.setMargins(0, 0, 0, 0);
                break;
            case 1:
                tcivparam.setMargins(width * 1, 0, 0, 0);
                break;
            case 2:
                tcivparam.setMargins(width * 2, 0, 0, 0);
                break;
            case 3:
                tcivparam.setMargins(width * 3, 0, 0, 0);
                break;
            default:
                break;
        }
        screenCommodityIndicator.setLayoutParams(tcivparam);
        screenCommodityIndicator.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a fresh parameter map from the current filter state on every call, so filters cleared
     * since the last call simply disappear. reqKey is handed through to the success callback
     * unchanged.
     */
    private void requestList(String reqKey) {
        try {
            HashMap<String, String> selectedPara = new HashMap<>();

            selectedPara.put("pageNumber", String.valueOf(currPageIndex));
            // Page size is fixed at 20 items.
            selectedPara.put("pageSize", "20");


            if (selectedParentType != null && selectedParentType.getId() != null)
                selectedPara.put("categoryId", selectedParentType.getId());
            if (selectedSubType != null && selectedSubType.getId() != null)
                selectedPara.put("categoryChildId", selectedSubType.getId());
            if (selectedBrandType != null && selectedBrandType.getId() != null)
                selectedPara.put("brandId", selectedBrandType.getId());
            if (selectedSortType != null && selectedSortType.getId() != null)
                selectedPara.put("sortId", selectedSortType.getId());
            if (selectPrice != null) {
                selectedPara.put("priceMin", selectPrice.getMinValue());
                // When getMaxValue() is null, only priceMin is sent.
                if (selectPrice.getMaxValue() != null)
                    selectedPara.put("priceMax", selectPrice.getMaxValue());
            }
            if (selectCrowd != null) {
                selectedPara.put("crowdId", selectCrowd.getKey());
            }
            if (selectQuality != null) {
                selectedPara.put("qualitiesId", selectQuality.getKey());
            }
            if (selectedSearchType != null && selectedSearchType.getName() != null) {
                // 有关键词才传
                selectedPara.put("title", selectedSearchType.getName());
            }
            int loginUserId = UserDataCache.getCacheUserInfo().getUserId();
            // A user id of 0 is sent as an empty userId value rather than being left out.
            if (loginUserId != 0) {
                selectedPara.put("userId", String.valueOf(loginUserId));
            } else {
                selectedPara.put("userId", "");
            }

            selectedPara.put("pageNumber", currPageIndex + "");
            buyService.ScreenCommodity(this, selectedPara, reqKey);
        } catch (Exception e) {
            Logger.L.error("request platform list error:", e);
        }
    }

    private BuyService buyService = new BuyService() {
        @Override
        protected void onScreenCommoditySuccessful(CommodityListByTypeIdBean resultBean, String reqKey) {
            // Converts the page count to the last page index, e.g. totalPage 5 gives 4. totalPage
            // 0 gives -1, so every later load-more shows the no-more toast.
            maxpage = resultBean.getPageBean().getTotalPage() - 1;
            // Responses tagged with the refresh key replace the list; load-more ones append.
            if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                if (resultBean.getCommodityListByTypeId().size() > 0) {
                    recylerViewGoods.setVisibility(View.VISIBLE);
                    screenCommodityNoneLayout.setVisibility(View.GONE);
                    itemList.clear();
                    itemList.addAll(resultBean.getCommodityListByTypeId());
                    adapter = new ScreenCommodityListAdapter(ScreenCommodityActivity.this, itemList);
                    adapter.setOnItemViewClickListener(ScreenCommodityActivity.this);
                    recylerViewGoods.setAdapter(adapter);
                } else {
                    Log.i("no data", "true");
                    recylerViewGoods.setVisibility(View.GONE);
                    screenCommodityNoneLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // Appends to the same list the current adapter wraps, then notifies that adapter.
                // This needs an adapter created by an earlier non-empty refresh.
                itemList.addAll(resultBean.getCommodityListByTypeId());
                adapter.notifyDataSetChanged();
            }
            recylerViewGoods.notifyMoreFinish(true);
        }

        @Override
        protected void onRequestCompleted() {
        }
    };

    /**
     * Looks up the tapped item in the adapter's own data source and opens the detail screen with
     * that item's id under COMMODITY_ID.
     */
    @Override
    public void onInvestItemClick(int position) {
        Bundle extras = new Bundle();
        extras.putInt("COMMODITY_ID", adapter.getmDataSource().get(position).getId());
        RedirectUtils.startActivity(ScreenCommodityActivity.this, CommodityDetailActivity.class, extras);
    }

    /**
     * Resets to color_03 only the labels whose text still equals the literal default label. Labels
     * showing a selection keep their current colour.
     */
    private void getTextColorBlack() {
        if (TextUtils.equals(screenCommodityCategoryText.getText().toString(), "类别")) {
            screenCommodityCategoryText.setTextColor(getResources().getColor(R.color.color_03));
        }
        if (TextUtils.equals(screenCommodityBrandText.getText().toString(), "品牌")) {
            screenCommodityBrandText.setTextColor(getResources().getColor(R.color.color_03));
        }
        if (TextUtils.equals(screenCommoditySortText.getText().toString(), "排序")) {
            screenCommoditySortText.setTextColor(getResources().getColor(R.color.color_03));
        }
        if (TextUtils.equals(screenCommodityScreenText.getText().toString(), "筛选")) {
            screenCommodityScreenText.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    /**
     * Main-thread EventBus handler for String events. "PaySuccess" finishes this screen, the other
     * literal refreshes with the current filters, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(String rcd) {
        if (TextUtils.equals("PaySuccess", rcd)) {
            RedirectUtils.finishActivity(this);
        } else if (TextUtils.equals("fuck", rcd)) {
            getCurrPageIndex();
            requestList(ListStateEnum.Refresh.getValue());
        }
    }

    /**
     * Unregisters from EventBus, pairing the register call in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
