/*
 * Lets the user pick a sub-category under a parent category id given by the caller, and returns
 * the choice's id and name. onCreate sets up the title, adapter and list first, then reads
 * parentId and asks BuyService for that parent's children. The success callback refills
 * currentResultList and the adapter with the same list. The click handler reads back from
 * currentResultList by position before closing through RedirectUtils.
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

public class ChooseSubCategoryActivity extends BaseAppCompatActivity implements ChooseCategoryListAdapter.OnItemViewClickListener{

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;

    private ChooseCategoryListAdapter adapter;

    private BuyService buyService = new BuyService(){
        @Override
        protected void onRequestCategoryByParentIdSuccessful(CommodityTypeListBean resultBean, int parentId){
            if(resultBean.getCommoditytypelist() != null){
                currentResultList.clear();
                currentResultList.addAll(resultBean.getCommoditytypelist());

                adapter.setmDataSource(resultBean.getCommoditytypelist());
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Bind(R.id.choose_item_recycler_view)
    RecyclerView chooseItemRecyclerView;

    private List<CommodityTypeItem> currentResultList;
    /**
     * Parent category whose children are listed. It is 0 when the launching intent carries no such
     * extra.
     */
    private int parentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_item_layout);
        ButterKnife.bind(this);
        initView();

        parentId = getIntent().getIntExtra("0732AC754", 0);

        // Sent after initView so the callback finds the adapter and list ready.
        buyService.RequestCategoryByParentId(this, parentId);

    }

    private void initView() {
        currentResultList = new ArrayList<>();
        commonTitleBarTitleTv.setText(getString(R.string.consign_choose_category));
        adapter = new ChooseCategoryListAdapter(ChooseSubCategoryActivity.this, new ArrayList<CommodityTypeItem>());
        adapter.setOnItemViewClickListener(this);

        chooseItemRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        LinearItemDecoration itemDecoration = new LinearItemDecoration(this,
                LinearLayoutManager.VERTICAL, 4, R.color.color_04);
        chooseItemRecyclerView.addItemDecoration(itemDecoration);

        chooseItemRecyclerView.setLayoutManager(linearLayoutManager);

    }

    @OnClick(R.id.common_title_bar_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void onInvestItemClick(int position){
        // The id is turned into a string, so id 12 reaches the caller as "12".
        String id = String.valueOf(currentResultList.get(position).getId());

        Intent intent = new Intent();
        intent.putExtra("2190AC0F", id);
        intent.putExtra("4078FFEE7", currentResultList.get(position).getName());
        // setResult must be called before the activity finishes for the result to be delivered, so
        // it comes ahead of the RedirectUtils.finishActivity call.
        setResult(SysKeys.CHOOSE_CATEGORY_RESULT, intent);
        RedirectUtils.finishActivity(this);
    }
}
