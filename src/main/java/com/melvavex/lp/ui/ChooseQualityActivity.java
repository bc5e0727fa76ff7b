/*
 * Lists quality options in the shared choose-item layout and returns the tapped option's id and
 * name to the caller. Unlike the key-driven chooser, the category key here is fixed to Quality and
 * the title comes from a string resource. Views and the empty adapter are set up before the
 * request is sent. The BuyService callback refills currentResultList and the adapter together, and
 * a click maps its position back through currentResultList.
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
import com.melvavex.lp.adapters.ChooseQualityListAdapter;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryItem;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryListBean;
import com.melvavex.lp.enums.CategoryListEnum;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.widgets.LinearItemDecoration;
import com.melvavex.ypresources.SysKeys;

import java.util.ArrayList;
import java.util.List;

public class ChooseQualityActivity extends BaseAppCompatActivity implements ChooseQualityListAdapter.OnItemViewClickListener{

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;

    private ChooseQualityListAdapter adapter;

    /**
     * Runs when the category request succeeds. A null bean or null list is ignored and the earlier
     * rows stay shown.
     */
    private BuyService buyService = new BuyService(){
        @Override
        protected void onRequestCategoryByKeySuccessful(CommodityCategoryListBean resultBean){
            if(resultBean != null && resultBean.getCommodityCategoryList() != null){
                currentResultList.clear();
                currentResultList.addAll(resultBean.getCommodityCategoryList());

                adapter.setmDataSource(resultBean.getCommodityCategoryList());
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Bind(R.id.choose_item_recycler_view)
    RecyclerView chooseItemRecyclerView;

    /**
     * Holds the same items in the same order as the adapter, so clicks can be resolved by index.
     */
    private List<CommodityCategoryItem> currentResultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_item_layout);
        ButterKnife.bind(this);
        // Must run before the request, because the callback writes into the list and adapter
        // created here.
        initView();

        buyService.getCategoryListByKey(this, CategoryListEnum.Quality.getKey());

    }

    private void initView() {
        currentResultList = new ArrayList<>();
        commonTitleBarTitleTv.setText(getString(R.string.choose_quality_title));
        adapter = new ChooseQualityListAdapter(ChooseQualityActivity.this, new ArrayList<CommodityCategoryItem>());
        adapter.setOnItemViewClickListener(this);

        chooseItemRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        LinearItemDecoration itemDecoration = new LinearItemDecoration(this,
                LinearLayoutManager.VERTICAL, 4, R.color.color_04);
        chooseItemRecyclerView.addItemDecoration(itemDecoration);

        chooseItemRecyclerView.setLayoutManager(linearLayoutManager);



    }

    @Override
    public void onInvestItemClick(int position){
        CommodityCategoryItem item = currentResultList.get(position);
        Intent intent = new Intent();
        // The numeric id is sent as text, so id 7 becomes "7", the same form the other choosers in
        // this package return.
        intent.putExtra("2190AC0F", String.valueOf(item.getId()));
        intent.putExtra("4078FFEE7", item.getName());
        // Always answers with CHOOSE_QUALITY_RESULT, so the caller can tell this choice apart from
        // those made in the other category pickers.
        setResult(SysKeys.CHOOSE_QUALITY_RESULT, intent);
        finish();
    }

    @OnClick(R.id.common_title_bar_back_iv)
    public void onClick() {
        finish();
    }
}
