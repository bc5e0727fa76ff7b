/*
 * Shows a vertical list of commodity categories for a category key passed in by the caller, and
 * returns the tapped entry's id and name as the activity result. onCreate binds the views and
 * builds an empty adapter, then reads the key and asks BuyService for the list. The overridden
 * success callback fills both currentResultList and the adapter. The click handler looks the item
 * up in currentResultList by position and picks the result code from the key, so the two lists
 * must stay in the same order.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.ChooseItemListAdapter;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryItem;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryListBean;
import com.melvavex.lp.enums.CategoryListEnum;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.widgets.LinearItemDecoration;
import com.melvavex.ypresources.SysKeys;

import java.util.ArrayList;
import java.util.List;

public class ChooseItemActivity extends BaseAppCompatActivity implements ChooseItemListAdapter.OnItemViewClickListener{

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;

    private ChooseItemListAdapter adapter;

    /**
     * This success hook runs once the getCategoryListByKey request succeeds. A null bean or a null
     * list leaves the previous rows in place. It writes to adapter and currentResultList, so
     * initView must have run before any response arrives.
     */
    private BuyService buyService = new BuyService(){
        @Override
        protected void onRequestCategoryByKeySuccessful(CommodityCategoryListBean resultBean){
            if(resultBean != null && resultBean.getCommodityCategoryList() != null){
                // Clearing first replaces the rows rather than appending, so a repeated response
                // does not duplicate entries.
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
     * Mirrors the adapter's rows and is used to turn a clicked position back into an item.
     */
    private List<CommodityCategoryItem> currentResultList;

    /**
     * Category key read from the launching intent. It selects which list the server returns and
     * later chooses the result code.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_item_layout);
        ButterKnife.bind(this);
        initView();

        // If the extra is absent the key is null. The request is still sent with it, and no branch
        // in the click handler will match.
        key = getIntent().getStringExtra("23FE0754");
        buyService.getCategoryListByKey(this, key);

    }

    private void initView() {
        currentResultList = new ArrayList<>();

        String descTitle = getIntent().getStringExtra("213A7BD0");
        commonTitleBarTitleTv.setText(descTitle);

        adapter = new ChooseItemListAdapter(ChooseItemActivity.this, new ArrayList<CommodityCategoryItem>());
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
        // The position comes from the adapter, which shows the same list, so position 2 here is
        // the third row on screen.
        CommodityCategoryItem item = currentResultList.get(position);

        // the result code tells the caller which category list the choice came from
        Intent intent = new Intent();
        intent.putExtra("2190AC0F", String.valueOf(item.getId()));
        intent.putExtra("4078FFEE7", item.getName());
        // TextUtils.equals accepts a null key. For example, a key equal to Crowd's key yields
        // CHOOSE_CROWD_RESULT. A key matching none of the seven leaves the result unset, so the
        // caller receives the default cancelled result with no data.
        if(TextUtils.equals(key, CategoryListEnum.Ks_style.getKey())){
            setResult(SysKeys.CHOOSE_STYLE_RESULT, intent);
        }else if(TextUtils.equals(key, CategoryListEnum.Crowd.getKey())){
            setResult(SysKeys.CHOOSE_CROWD_RESULT, intent);
        }else if(TextUtils.equals(key, CategoryListEnum.Kl_style.getKey())){
            setResult(SysKeys.CHOOSE_CATE_RESULT, intent);
        }else if(TextUtils.equals(key, CategoryListEnum.BuyTime.getKey())){
            setResult(SysKeys.CHOOSE_BUY_TIME_RESULT, intent);
        }else if(TextUtils.equals(key, CategoryListEnum.BuyAddress.getKey())){
            setResult(SysKeys.CHOOSE_BUY_ADDRESS_RESULT, intent);
        }else if(TextUtils.equals(key, CategoryListEnum.Material.getKey())){
            setResult(SysKeys.CHOOSE_MATERIAL_RESULT, intent);
        }else if(TextUtils.equals(key, CategoryListEnum.Habit.getKey())){
            setResult(SysKeys.CHOOSE_KEEPING_HABIT_RESULT, intent);
        }
        finish();
    }
}
