/*
 * Shows a vertical list of commodity categories fetched through BuyService and lets the user drill
 * into one of them. onCreate binds the views, builds the adapter in initView and then starts the
 * request; the success callback copies the result into currentResultList and into the adapter. A
 * tapped row's id is passed to ChooseSubCategoryActivity. When that screen returns
 * CHOOSE_CATEGORY_RESULT, this activity hands the same data to its own caller and closes, so the
 * chosen category travels back two screens.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.ChooseCategoryListAdapter;
import com.melvavex.lp.beans.commodityType.CommodityTypeItem;
import com.melvavex.lp.beans.commodityType.CommodityTypeListBean;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.widgets.LinearItemDecoration;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.ypresources.SysKeys;

import java.util.ArrayList;
import java.util.List;

public class ChooseCategoryActivity extends BaseAppCompatActivity
        implements ChooseCategoryListAdapter.OnItemViewClickListener {
    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.choose_item_recycler_view)
    RecyclerView chooseItemRecyclerView;

    private ChooseCategoryListAdapter adapter;
    /**
     * Holds the same items in the same order as the adapter's rows, so a clicked position can be
     * turned back into an item id; it is filled only in the success callback.
     */
    private List<CommodityTypeItem> currentResultList;

    private BuyService buyService = new BuyService() {
        @Override
        protected void onRequestCategorySuccessful(CommodityTypeListBean resultBean) {
            // Only a non-null list replaces the rows; otherwise the previous rows stay on screen,
            // and at first those rows are empty.
            if (resultBean.getCommoditytypelist() != null) {
                // clear then addAll keeps this list's positions in step with the rows the adapter
                // is about to show.
                currentResultList.clear();
                currentResultList.addAll(resultBean.getCommoditytypelist());

                adapter.setmDataSource(resultBean.getCommoditytypelist());
                adapter.notifyDataSetChanged();
            }
        }
    };

    @OnClick(R.id.common_title_bar_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_item_layout);
        ButterKnife.bind(this);
        // initView must run before the request, because the callback writes into the list and
        // adapter that initView creates.
        initView();
        buyService.RequestCategory(this);
    }

    private void initView() {
        currentResultList = new ArrayList<>();
        commonTitleBarTitleTv.setText(getString(R.string.consign_choose_category));
        // The adapter starts empty; rows appear only when the request succeeds.
        adapter = new ChooseCategoryListAdapter(this, new ArrayList<CommodityTypeItem>());
        adapter.setOnItemViewClickListener(this);
        chooseItemRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearItemDecoration itemDecoration = new LinearItemDecoration(
                this, 1, 4, R.color.color_04);
        chooseItemRecyclerView.addItemDecoration(itemDecoration);
        chooseItemRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onInvestItemClick(int position) {
        Bundle bundle = new Bundle();
        // The position comes from the adapter and indexes currentResultList, which holds the same
        // items in the same order.
        bundle.putInt("0732AC754", currentResultList.get(position).getId());
        RedirectUtils.startActivityForResult(this, ChooseSubCategoryActivity.class, bundle,
                598);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, including a cancel from the sub-category screen, is ignored and
        // this screen stays open; requestCode is not checked.
        if (resultCode == SysKeys.CHOOSE_CATEGORY_RESULT) {
            setResult(SysKeys.CHOOSE_CATEGORY_RESULT, data);
            RedirectUtils.finishActivity(this);
        }
    }
}
