/*
 * Lists pre-sale items in a paged list that can be narrowed by category, brand, sort order and a
 * price/crowd/quality screen, with a title-bar link to purchase notes. Each filter tab opens its
 * own dialog. The dialog callback stores the choice in a field, updates the tab label and close
 * icon, and calls requestList. requestList builds the query map from all the stored choices and
 * hands it to BuyService. BuyService's success callback then replaces or extends the presentation
 * model's list depending on the request key. List refresh, load-more and item taps come back from
 * the bound list through binderListener.
 */
package com.melvavex.lp.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.melvavex.core.ObjectManager;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.ConvertUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.interal.CategoryTabBean;
import com.melvavex.lp.beans.nursing.PreProfitBean;
import com.melvavex.lp.beans.nursing.PreProfitItem;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.dialogs.BrandDialog;
import com.melvavex.lp.dialogs.CategoryDialog;
import com.melvavex.lp.dialogs.ScreeningDialog;
import com.melvavex.lp.dialogs.SortDialog;
import com.melvavex.lp.enums.CrowdEnum;
import com.melvavex.lp.enums.PriceIntervalEnum;
import com.melvavex.lp.enums.QualityEnum;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.ui.mine.BuyBookActivity;
import com.melvavex.lp.viewModels.PreProfitListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.HashMap;
import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

/**
 * Views are injected by ButterKnife in onCreate after the layout is built, so every field and
 * handler that touches a view depends on that order.
 */
public class PreProfitActivity  extends BaseAppCompatActivity {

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
  @Bind(R.id.screen_commodity_recycler_view)
  XRefreshListView screenCommodityRecyclerView;
  @Bind(R.id.screen_commodity_indicator)
  View screenCommodityIndicator;
  /*无产品布局*/
  @Bind(R.id.screen_commodity_none_layout)
  LinearLayout screenCommodityNoneLayout;
  /*引用控件*/
  @Bind(R.id.common_title_bar_back_iv)
  ImageView commonTitleBarBackIv;
  @Bind(R.id.common_title_bar_title_tv)
  TextView commonTitleBarTitleTv;
  @Bind(R.id.common_title_bar_right_tv)
  TextView commonTitleBarRightTv;
  @Bind(R.id.screen_commodity_category_top_menu)
  LinearLayout screenCommodityCategoryTopMenu;
  @Bind(R.id.screen_commodity_category_menu_bottom_line)
  View screenCommodityCategoryMenuBottomLine;
  /*存放筛选条件*/
  private HashMap<String, String> screenPara = new HashMap<>();
  /*当前选择排序信息*/
  private CategoryTabBean selectedSortType = new CategoryTabBean();
  /*当前选择顶级分类*/
  private CategoryTabBean selectedParentType = new CategoryTabBean();
  /*当前选择二级分类*/
  private CategoryTabBean selectedSubType = new CategoryTabBean();
  /**
   * Inflates the layout against the presentation model so the list reads its rows from that model.
   */
  private BinderInstance mBinderInstance = new BinderInstance();
  /**
   * Holds the rows the list shows. It is replaced on a refresh and appended to on load-more, and
   * onItemClickListener indexes into it.
   */
  private PreProfitListPresentationModel preProfitListPresentationModel = new PreProfitListPresentationModel();
  /**
   * Callbacks from the bound list view, registered on the presentation model in initView.
   */
  private OnBinderListViewListener binderListener = new OnBinderListViewListener() {
    @Override
    public void onListRefresh() {
      // A refresh goes through initData rather than straight to requestList, so the intent's
      // filter extras are applied again before each refresh request.
      getCurrPageIndex();
      initData(ListStateEnum.Refresh.getValue());
    }

    @Override
    public void onListLoadMore() {
      // Load-more advances the page counter first, so requestList sends the next page number. Its
      // result is then appended because the key passed is not the Refresh value.
      currPageIndex++;
      requestList("");
    }

    @Override
    public void onItemClickListener(ItemClickEvent event) {
      // The event id is taken as the row position in the current list. The borrowId and title
      // extras are what the detail screen receives.
      PreProfitItem preProfitItem = preProfitListPresentationModel.getBorrowList().get(ConvertUtils.toInt(event.getId()));
      Bundle bundle = new Bundle();
      bundle.putString("borrowId", String.valueOf(preProfitItem.getId()));
      bundle.putString("title", preProfitItem.getTitle());
      RedirectUtils.startActivity(PreProfitActivity.this, PreProfitDetailActivity.class, bundle);
    }
  };

  /**
   * The sort choice is kept only in selectedSortType; requestList reads its id on every later
   * request.
   */
  private SortDialog sortDialog = new SortDialog() {
    @Override
    protected void onSort(int sortId, String sortName) {
      // A negative id or empty name leaves the current sort unchanged. Id 0 is accepted, so a
      // choice of id 0 named "X" is stored as id "0".
      if (sortId < 0 || TextUtils.isEmpty(sortName)) {
        return;
      }
      selectedSortType.setId(sortId + "");
      selectedSortType.setName(sortName);
      screenCommoditySortText.setText(sortName);
      getCurrPageIndex();
      //排序文字颜色变更
      screenCommoditySortText.setTextColor(PreProfitActivity.this.getResources().getColor(R.color.color_01));
      screenCommoditySortCloseImg.setVisibility(View.VISIBLE);
      requestList(ListStateEnum.Refresh.getValue());
    }
  };
  /**
   * 当前选择的品牌信息
   */
  private CategoryTabBean selectedBrandType = new CategoryTabBean();
  /**
   * Same pattern as the sort dialog: store the choice, show it on the tab, highlight it, show the
   * close icon and reload.
   */
  private BrandDialog brandDialog = new BrandDialog() {
    @Override
    protected void onBrand(int brandId, String brandChName) {
      // Unlike sort, brand id 0 is rejected here as well as negative ids, so only ids of 1 or more
      // are stored.
      if (brandId <= 0 || TextUtils.isEmpty(brandChName)) {
        return;
      }
      selectedBrandType.setId(brandId + "");
      selectedBrandType.setName(brandChName);
      screenCommodityBrandText.setText(brandChName);
      getCurrPageIndex();
      screenCommodityBrandText.setTextColor(PreProfitActivity.this.getResources().getColor(R.color.color_01));
      screenCommodityBrandCloseImg.setVisibility(View.VISIBLE);
      requestList(ListStateEnum.Refresh.getValue());
    }
  };

  @OnClick(R.id.common_title_bar_back_iv)
  public void onBackClick(View v) {
    this.finish();
  }



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is inflated through the binding layer instead of by resource id, and the
    // resulting view is passed to setContentView. ButterKnife must run after this or the lookups
    // find nothing.
    View xmlView = mBinderInstance.getContentView(this, R.layout.pre_profit_view
            , preProfitListPresentationModel, true);
    setContentView(xmlView);
    ButterKnife.bind(this);
    initView();
  }

  /**
   * Copies any filter passed in the starting intent into the selection fields, then requests the
   * list with the given key. An int extra of -1 (missing) or 0 is ignored, as is an empty name, so
   * the current selection is kept.
   */
  private void initData(String reqKey) {
    //获取传入的筛选参数
    int parentTypeId = getIntent().getIntExtra("546768D7", -1);
    String parentTypeName = getIntent().getStringExtra("446758D7");
    int subTypeId = getIntent().getIntExtra("90AE6007", -1);
    String subTypeName = getIntent().getStringExtra("680AE6475");

    int brandTypeId = getIntent().getIntExtra("80XX6008", -1);
    String brandTypeName = getIntent().getStringExtra("80XX6009");

    // Only the ids and names are copied for category. Unlike brand, no category label or highlight
    // is updated here.
    if (parentTypeId > 0) {
      selectedParentType.setId(parentTypeId + "");
    }
    if (!TextUtils.isEmpty(parentTypeName)) {
      selectedParentType.setName(parentTypeName);
    }
    if (subTypeId > 0) {
      selectedSubType.setId(subTypeId + "");
    }
    if (!TextUtils.isEmpty(subTypeName)) {
      selectedSubType.setName(subTypeName);
    }
    if (brandTypeId > 0) {
      selectedBrandType.setId(brandTypeId + "");
    }
    // A brand name from the intent also updates the brand tab as if the user had picked it, so the
    // close icon is available to clear it.
    if (!TextUtils.isEmpty(brandTypeName)) {
      selectedBrandType.setName(brandTypeName);
      screenCommodityBrandText.setText(brandTypeName);
      getCurrPageIndex();
      screenCommodityBrandText.setTextColor(PreProfitActivity.this.getResources().getColor(R.color.color_01));
      screenCommodityBrandCloseImg.setVisibility(View.VISIBLE);
    }
    // The key is passed through to BuyService, which decides whether the result replaces or
    // extends the list.
    requestList(reqKey);
  }

  /**
   * Sets the title bar text and styles the right-hand link, then connects the list callbacks. The
   * list is set to allow pull-to-load while its load control starts hidden.
   */
  private void initView() {
    commonTitleBarTitleTv.setText("预售商品");
    commonTitleBarRightTv.setVisibility(View.VISIBLE);
    commonTitleBarRightTv.setTextColor(Color.parseColor("#ff503d"));
    commonTitleBarRightTv.setBackgroundResource(R.drawable.white_gray_border_bg_selector);
    commonTitleBarRightTv.setText("预购须知");
    commonTitleBarRightTv.setPadding(5,2,5,2);
    // Without this registration, refresh, load-more and item taps from the list would reach no
    // handler.
    preProfitListPresentationModel.setOnBinderListViewListener(binderListener);
    /*设置刷新数据*/
    screenCommodityRecyclerView.setPullLoadEnable(true);
    /*关闭ListView滚动事件*/
    screenCommodityRecyclerView.setEnableSliding(false);
    screenCommodityRecyclerView.setPullLoadVisible(false);

  }

  /*一级菜单点击*/
  @OnClick(R.id.screen_commodity_category_bg_view)
  public void onCategoryClick(View v) {
    // Moves the indicator under the first of the four tabs before the dialog opens.
    setConditionPointPosition(0);
    getTextColorBlack();
    screenCommodityCategoryText.setTextColor(this.getResources().getColor(R.color.color_01));
    // The current parent and sub selections are passed in, so the dialog opens on the last choice.
    // After the close icon is used these are null.
    categoryDialog.show(this, v, 0, 0, selectedParentType, selectedSubType);
  }

  /*关闭图标【一级菜单】*/
  @OnClick(R.id.screen_commodity_category_close_img)
  public void onCategoryCloseClick(View v) {
    screenCommodityCategoryText.setText(getString(R.string.screen_category));

    screenCommodityCategoryText.setTextColor(this.getResources().getColor(R.color.color_03));
    screenCommodityCategoryCloseImg.setVisibility(View.GONE);
    // Nulling both selections makes requestList leave out categoryId and categoryChildId until a
    // new category is chosen.
    this.selectedParentType = null;
    this.selectedSubType = null;
    getCurrPageIndex();
    requestList(ListStateEnum.Refresh.getValue());
  }

  /*二级菜单点击*/
  @OnClick(R.id.screen_commodity_brand_bg_view)
  public void onBrandClick(View v) {

    getTextColorBlack();
    screenCommodityBrandText.setTextColor(this.getResources().getColor(R.color.color_01));
    brandDialog.show(this, v, 0, 0);
    setConditionPointPosition(1);

  }



  //选择点击主文字颜色变更
  private void getTextColorBlack() {
    // Each tab is reset to the plain color only while it still shows its default caption. A tab
    // showing a chosen value keeps its highlight; the caller then highlights the tab that was
    // tapped.
    if (TextUtils.equals(screenCommodityCategoryText.getText().toString(), "类别")) {
      screenCommodityCategoryText.setTextColor(this.getResources().getColor(R.color.color_03));
    }
    if (TextUtils.equals(screenCommodityBrandText.getText().toString(), "品牌")) {
      screenCommodityBrandText.setTextColor(this.getResources().getColor(R.color.color_03));
    }
    if (TextUtils.equals(screenCommoditySortText.getText().toString(), "排序")) {
      screenCommoditySortText.setTextColor(this.getResources().getColor(R.color.color_03));
    }
    if (TextUtils.equals(screenCommodityScreenText.getText().toString(), "筛选")) {
      screenCommodityScreenText.setTextColor(this.getResources().getColor(R.color.color_03));
    }

  }

  /*关闭图标【二级菜单】*/
  @OnClick(R.id.screen_commodity_brand_close_img)
  public void onBrandCloseClick(View v) {
    screenCommodityBrandText.setText(getString(R.string.screen_brand));
    screenCommodityBrandText.setTextColor(this.getResources().getColor(R.color.color_03));
    screenCommodityBrandCloseImg.setVisibility(View.GONE);
    screenCommodityIndicator.setVisibility(View.GONE);
    // Brand is cleared by emptying its id and name instead of nulling the object, so the brand
    // dialog callback can still write into it.
    this.selectedBrandType.setId("");
    this.selectedBrandType.setName("");
    getCurrPageIndex();
    requestList(ListStateEnum.Refresh.getValue());
  }
  /*三级菜单点击*/
  @OnClick(R.id.screen_commodity_sort_bg_view)
  public void onSortClick(View v) {
    getTextColorBlack();
    screenCommoditySortText.setTextColor(this.getResources().getColor(R.color.color_01));
    setConditionPointPosition(2);
    sortDialog.show(this, v, 0, 0);

  }
  /*关闭图标【三级菜单】*/
  @OnClick(R.id.screen_commodity_sort_close_img)
  public void onSortCloseClick(View v) {
    //重置排序颜色
    screenCommoditySortText.setText(getString(R.string.screen_sort));
    screenCommoditySortText.setTextColor(this.getResources().getColor(R.color.color_03));
    screenCommoditySortCloseImg.setVisibility(View.GONE);
    screenCommodityIndicator.setVisibility(View.GONE);
    this.selectedSortType.setId("");
    this.selectedSortType.setName("");
    getCurrPageIndex();
    requestList(ListStateEnum.Refresh.getValue());
  }
  /*四级菜单点击*/
  @OnClick(R.id.screen_commodity_screen_bg_view)
  public void onScreenClick(View v) {
    getTextColorBlack();
    screenCommodityScreenText.setTextColor(this.getResources().getColor(R.color.color_01));
    setConditionPointPosition(3);
    screeningDialog.show(this, v, 0, 0);
    screeningDialog.dismiss();
    screeningDialog.show(this, v, 0, 0);
  }

  /*关闭图标【四级菜单】*/
  @OnClick(R.id.screen_commodity_screen_close_img)
  public void onScreenCloseClick(View v) {
    screenCommodityScreenText.setTextColor(this.getResources().getColor(R.color.color_03));
    screenCommodityScreenCloseImg.setVisibility(View.GONE);
    screeningDialog.dismiss();
    screenCommodityIndicator.setVisibility(View.GONE);
    // Nulling all three screening choices makes requestList leave out the price, crowd and quality
    // keys.
    selectPrice = null;
    selectCrowd = null;
    selectQuality = null;
    getCurrPageIndex();
    requestList(ListStateEnum.Refresh.getValue());
  }

  /**
   * Places the indicator under one of four equal-width tabs.
   */
  private void setConditionPointPosition(int position) {
    DisplayMetrics dm = ObjectManager.getDisplayMetrics(this);
    // Each tab is a quarter of the screen width. At 1080 px wide that is 270 px, and position 2
    // gets a left margin of 540 px.
    int width = dm.widthPixels / 4;
    RelativeLayout.LayoutParams tcivparam = (RelativeLayout.LayoutParams) screenCommodityIndicator.getLayoutParams();
    tcivparam.width = width;
    // A position outside 0 to 3 keeps the existing margins but still resizes the indicator and
    // shows it.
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
    }

    // Setting the params again is needed for the new width and margin to be laid out.
    screenCommodityIndicator.setLayoutParams(tcivparam);
    screenCommodityIndicator.setVisibility(View.VISIBLE);
  }

/*弹出菜单*/
  private CategoryDialog categoryDialog = new CategoryDialog() {
    @Override
    protected void onCompleted(CategoryTabBean parentTabBean, CategoryTabBean subTabBean
            , boolean isiFinish) {
      //设置标题为上一级分类名称+当前分级分类名称
      if (isiFinish) {
        // Only a finished selection is applied. Otherwise the previous category stays in place and
        // no request is made.
        PreProfitActivity.this.selectedParentType = parentTabBean;
        PreProfitActivity.this.selectedSubType = subTabBean;
        // The label joins the two names with no separator. Parent "A" and sub "B" show as "AB".
        screenCommodityCategoryText.setText(String.format("%s%s", parentTabBean.getName()
            , subTabBean.getName()));
        getCurrPageIndex();
        requestList(ListStateEnum.Refresh.getValue());
        screenCommodityCategoryText.setTextColor(PreProfitActivity.this.getResources().getColor(R.color.color_01));
        screenCommodityCategoryCloseImg.setVisibility(View.VISIBLE);
      }
    }

    @Override
    protected void onClosed() {
      // Closing the dialog hides the indicator but keeps the category label and selection.
      screenCommodityIndicator.setVisibility(View.GONE);
    }
  };
  /*筛选信息*/
  private PriceIntervalEnum selectPrice;
  private CrowdEnum selectCrowd;
  private QualityEnum selectQuality;
  private ScreeningDialog screeningDialog = new ScreeningDialog() {
    @Override
    protected void onCompleted(PriceIntervalEnum selectedPrice, CrowdEnum selectedCrowd, QualityEnum selectedQuality) {
      // Any of the three values may be null. requestList leaves out the key for each null one.
      selectPrice = selectedPrice;
      selectCrowd = selectedCrowd;
      selectQuality = selectedQuality;
      screenCommodityScreenCloseImg.setVisibility(View.VISIBLE);
      getCurrPageIndex();
      requestList(ListStateEnum.Refresh.getValue());
    }
  };







  private BuyService buyService = new BuyService() {
    @Override
    protected void onRequestPreprofitListSuccessful(PreProfitBean preProfitBean, String reqKey) {
      // The response's list becomes the model's rows. Its length is not checked before it is
      // stored or appended.
      List<PreProfitItem> list = preProfitBean.getBorrowList();
      // The request key travels with the call, so the result is matched to how it was requested:
      // the Refresh value replaces the rows and any other key appends them.
      if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
        preProfitListPresentationModel.setBorrowList(list);
      } else {
        preProfitListPresentationModel.getBorrowList().addAll(list);
      }
      // The bound list redraws only after this call, whichever branch ran.
      preProfitListPresentationModel.refresh();
    }

    @Override
    protected void onRequestCompleted() {
      // Called when the request completes, to reset the list's refresh and load state.
      screenCommodityRecyclerView.initRL();

    }
  };

  /*请求业务列表*/
  private void requestList(String reqKey) {
    try {
      // A new map is built on each call from the current selection fields, so the query always
      // matches what the tabs show.
      HashMap<String, String> selectedPara = new HashMap<>();
      selectedPara.put("pager.pageNumber"
          , String.valueOf(currPageIndex));
      // The page number comes from currPageIndex, and the pager.pageIndex key always gets the
      // fixed value 20.
      selectedPara.put("pager.pageIndex", "20");
      // Each filter is added only when its selection object and id are non-null. A null object,
      // such as a category cleared with the close icon, leaves that key out.
      if (selectedParentType != null && selectedParentType.getId() != null) {
        selectedPara.put("categoryId", selectedParentType.getId());
      }
      if (selectedSubType != null && selectedSubType.getId() != null) {
        selectedPara.put("categoryChildId", selectedSubType.getId());
      }
      if (selectPrice != null) {
        selectedPara.put("priceMin", selectPrice.getMinValue());
        // Price intervals without an upper value send only priceMin.
        if (selectPrice.getMaxValue() != null)
          selectedPara.put("priceMax", selectPrice.getMaxValue());
      }
      if (selectCrowd != null) {
        selectedPara.put("crowdId", selectCrowd.getKey());
      }
      if (selectQuality != null) {
        selectedPara.put("qualitiesId", selectQuality.getKey());
      }
      if (selectedSortType != null && selectedSortType.getId() != null) {
        selectedPara.put("sortId", selectedSortType.getId());
      }

      if (selectedBrandType != null && selectedBrandType.getId() != null) {
        selectedPara.put("brandId", selectedBrandType.getId());
      }
      selectedPara.put("isOver", "");
      buyService.requestPreprofitList(this, selectedPara, reqKey);
    } catch (Exception e) {
      Logger.L.error("request platform list error:", e);
    }
  }

  @OnClick(R.id.common_title_bar_right_tv)
  public void onClick() {
    // Opens the purchase-notes screen without extras.
    RedirectUtils.startActivity(PreProfitActivity.this,BuyBookActivity.class);
  }
}
