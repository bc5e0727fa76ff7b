/*
 * Shows a three-column grid of accessory categories loaded through BuyService, lets the user tick
 * any number of them, and on the back arrow returns the ticked ids and names as comma-joined
 * strings with SysKeys.CHOOSE_EXTRA_RESULT. When the launching extras hold flag true, a second
 * grid is also loaded and shown, and the user must check an entry there whose id, trueId, is
 * returned as well. The adapters' click callbacks update selectedArray and trueId, and onClick
 * reads both. The lists used to turn clicked positions into items are filled only by the service
 * success callbacks.
 */
package com.melvavex.lp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.ExtraFileListAdapter;
import com.melvavex.lp.adapters.ExtraFileListTwoAdapter;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryItem;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryListBean;
import com.melvavex.lp.enums.CategoryListEnum;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.widgets.GridSpacingItemDecoration;
import com.melvavex.ypresources.SysKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择配件
 */
public class ChooseExtraTwoActivity extends BaseAppCompatActivity implements ExtraFileListTwoAdapter.OnItemViewClickListener,ExtraFileListAdapter.OnItemViewClickListener{
    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.extra_tv)
    TextView extraTv;
    @Bind(R.id.choose_item_recycler_view)
    RecyclerView chooseItemRecyclerView;
    @Bind(R.id.complertion_tv)
    TextView complertionTv;
    @Bind(R.id.completion_item_recycler_view)
    RecyclerView completionItemRecyclerView;

    /**
     * Backs the second grid; onInvestItemTwoClick maps clicked positions through it, so it must
     * hold the same items, in the same order, as twoAdapter.
     */
    private List<CommodityCategoryItem> categoryItemList;
    /**
     * Holds the first grid's items so that onInvestItemClick can turn a clicked position into a
     * category item.
     */
    private List<CommodityCategoryItem> currentResultList;
    private ExtraFileListTwoAdapter twoAdapter;
    private ExtraFileListAdapter adapter;
    /**
     * Ticked items of the first grid, keyed by category id with the name as the value. SparseArray
     * keeps its keys sorted, so the returned strings come out in ascending id order, not in the
     * order the items were ticked.
     */
    private SparseArray<String> selectedArray;

    /**
     * Set only from the launching extras; it decides whether the second grid is built and whether
     * onClick demands a nonzero trueId.
     */
    private boolean flag;
    /**
     * The id chosen in the completion list. 0 means nothing has been chosen, and when flag is true
     * onClick then refuses to return.
     */
    private int trueId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_extra_two);
        ButterKnife.bind(this);
        initView();
        // Runs after initView on purpose: the success callback writes into adapter and
        // currentResultList, which initView creates.
        buyService.getCategoryListByKey(this, CategoryListEnum.ExtraFile.getKey());
    }

    private void initView() {
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null){
            // getBoolean yields false when the key is missing, so extras without flag leave the
            // second grid hidden.
            flag = bundle.getBoolean("flag");
            if ( flag ==  true){
                commonTitleBarTitleTv.setText("所带附件");
                // Loads the entries for the completion grid; its callback fills categoryItemList
                // and twoAdapter, both of which are created further down in this method.
                buyService.getCategoryListByKeyTwo(this, "pjsfwz");
                complertionTv.setVisibility(View.VISIBLE);
                completionItemRecyclerView.setVisibility(View.VISIBLE);
            }
        }else {
            commonTitleBarTitleTv.setText(getString(R.string.choose_extra_file_title));
        }

        // These containers are created on every path, whether or not extras were passed.
        selectedArray = new SparseArray<>();
        categoryItemList = new ArrayList<>();
        currentResultList = new ArrayList<>();
        if ( flag == true){
            twoAdapter = new ExtraFileListTwoAdapter(this,new ArrayList<CommodityCategoryItem>());
            twoAdapter.setOnItemViewClickListener(this);
            completionItemRecyclerView.setAdapter(twoAdapter);
        }
        adapter = new ExtraFileListAdapter(this, new ArrayList<CommodityCategoryItem>());
        adapter.setOnItemViewClickListener(this);
        chooseItemRecyclerView.setAdapter(adapter);
        //设置item排列方式（三列）
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        // The first argument, 3, matches the span count of the layout manager above.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3,30,30,true);
        chooseItemRecyclerView.addItemDecoration(itemDecoration);
        chooseItemRecyclerView.setLayoutManager(layoutManager);
        // The second grid gets its own layout manager, because one LayoutManager cannot be
        // attached to two RecyclerViews.
        if ( flag == true){
            GridLayoutManager layoutManager2 = new GridLayoutManager(this,3);
            GridSpacingItemDecoration itemDecoration2 = new GridSpacingItemDecoration(3,30,30,true);
            completionItemRecyclerView.addItemDecoration(itemDecoration2);
            completionItemRecyclerView.setLayoutManager(layoutManager2);
        }
    }

    @OnClick(R.id.common_title_bar_back_iv)
    public void onClick() {
        // With nothing ticked, no result is set and the screen simply closes, so the caller gets
        // the default cancelled result even if a trueId was chosen.
        if (selectedArray != null && selectedArray.size() > 0) {
            String id = "";
            String name = "";
            // Builds lists that end in a comma and then trims the last comma. For example, ticking
            // id 7 (A) and then id 3 (B) gives id "3,7" and name "B,A", because SparseArray
            // iterates in ascending key order.
            for (int i = 0; i < selectedArray.size(); i++) {
                id += selectedArray.keyAt(i) + ",";
                name += selectedArray.valueAt(i) + ",";
            }
            // Since size is above zero, both strings are non-empty here and end with a comma,
            // which substring removes.
            if (!TextUtils.isEmpty(id)) {
                id = id.substring(0, id.length() - 1);
            }

            if (!TextUtils.isEmpty(name)) {
                name = name.substring(0, name.length() - 1);
            }
            Intent intentData = new Intent();

            // When the completion list is shown, without a choice the screen stays open and no
            // result is set.
            if (flag && trueId == 0){
                ToastUtils.showShort(this,"请选择配件是否完整");
                return;
            }else {
                // This branch also runs when flag is false, so trueId is then sent as 0.
                intentData.putExtra("trueId", trueId);
            }
            intentData.putExtra("2190AC0F",id);
            intentData.putExtra("4078FFEE7",name);

            // The result code is SysKeys.CHOOSE_EXTRA_RESULT rather than RESULT_OK, so the caller
            // has to compare against that key.
            setResult(SysKeys.CHOOSE_EXTRA_RESULT,intentData);
        }
        finish();
    }

    private BuyService buyService = new BuyService() {
        @Override
        protected void onRequestCategoryByKeySuccessful(CommodityCategoryListBean resultBean)
        {
            // A null bean or a null list leaves both the grid and currentResultList unchanged.
            if (resultBean != null && resultBean.getCommodityCategoryList() != null)
            {
                currentResultList.clear();
                // currentResultList gets its own list of the items while the adapter gets the
                // bean's list. Both hold the same items in the same order, which keeps the
                // adapter's positions valid for lookups in onInvestItemClick.
                currentResultList.addAll(resultBean.getCommodityCategoryList());

                adapter.setmDataSource(resultBean.getCommodityCategoryList());
                adapter.notifyDataSetChanged();
            }
        }
        @Override
        protected void onRequestCategoryByKeyTwoSuccessful(CommodityCategoryListBean resultBean){
            // After the base handler, this mirrors the first callback for the completion grid:
            // categoryItemList and twoAdapter receive the same items.
            super.onRequestCategoryByKeyTwoSuccessful(resultBean);
            if ( resultBean != null && resultBean.getCommodityCategoryList() != null){
                categoryItemList.clear();
                categoryItemList.addAll(resultBean.getCommodityCategoryList());

                twoAdapter.setmDataSource(resultBean.getCommodityCategoryList());
                twoAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onInvestItemClick(int position, boolean isChecked) {
        // The position comes from ExtraFileListAdapter and indexes currentResultList. Unticking
        // removes the item's id, and removing an id that is not present does nothing.
        CommodityCategoryItem item = currentResultList.get(position);
        if(isChecked){
            // Ticking an id that is already present replaces its name instead of adding a second
            // entry.
            selectedArray.append(item.getId(),item.getName());
        }else{
            selectedArray.remove(item.getId());
        }
    }

    @Override
    public void onInvestItemTwoClick(int position,boolean isChecked) {
        // Only a checked event changes trueId; unchecking leaves the id of the last checked item
        // in place.
        if ( isChecked == true){
            CommodityCategoryItem item = categoryItemList.get(position);
            trueId = item.getId();
        }
    }


}
