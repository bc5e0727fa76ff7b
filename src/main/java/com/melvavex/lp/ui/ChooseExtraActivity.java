/*
 * Lets the user tick any number of extra-file categories in a three-column grid and returns them
 * as comma-separated text. onCreate binds the views, builds the adapter in initView and requests
 * the list with the ExtraFile key; the success callback fills currentResultList and the adapter.
 * Each tick or untick adds or removes that item's id and name in selectedArray. The back icon is
 * the only way out. If anything is ticked, it sets CHOOSE_EXTRA_RESULT with the joined ids and
 * names, and then it finishes.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.ExtraFileListAdapter;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryItem;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryListBean;
import com.melvavex.lp.enums.CategoryListEnum;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.widgets.GridSpacingItemDecoration;
import com.melvavex.ypresources.SysKeys;

import java.util.ArrayList;
import java.util.List;

public class ChooseExtraActivity extends BaseAppCompatActivity implements ExtraFileListAdapter.OnItemViewClickListener {
    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.choose_item_recycler_view)
    RecyclerView chooseItemRecyclerView;

    private ExtraFileListAdapter adapter;
    /**
     * Mirrors the adapter's rows, so a clicked position maps back to an item; a successful
     * response replaces the whole list.
     */
    private List<CommodityCategoryItem> currentResultList;

    /**
     * Maps item id to name for the ticked items. SparseArray keeps keys in ascending order, so the
     * result lists ids sorted, not in tap order, and a repeated id replaces its earlier name.
     */
    private SparseArray<String> selectedArray;

    private BuyService buyService = new BuyService() {
        @Override
        protected void onRequestCategoryByKeySuccessful(CommodityCategoryListBean resultBean) {
            if (resultBean != null) {
                if (resultBean.getCommodityCategoryList() != null) {
                    currentResultList.clear();
                    currentResultList.addAll(resultBean.getCommodityCategoryList());

                    adapter.setmDataSource(resultBean.getCommodityCategoryList());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_item_layout);
        ButterKnife.bind(this);
        // initView must run before the request, because the callback writes into the list and
        // adapter it creates.
        initView();
        buyService.getCategoryListByKey(this, CategoryListEnum.ExtraFile.getKey());
    }

    private void initView() {
        commonTitleBarTitleTv.setText(getString(R.string.choose_extra_file_title));

        selectedArray = new SparseArray<>();
        currentResultList = new ArrayList<>();
        adapter = new ExtraFileListAdapter(this, new ArrayList<CommodityCategoryItem>());
        adapter.setOnItemViewClickListener(this);
        chooseItemRecyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, 30, 30, true);
        chooseItemRecyclerView.addItemDecoration(itemDecoration);
        chooseItemRecyclerView.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.common_title_bar_back_iv)
    public void onClick() {
        // With nothing ticked, no result is set, so the caller receives the default canceled
        // result.
        if (selectedArray != null) {
            if (selectedArray.size() > 0) {
                String id = "";
                String name = "";
                // Each pass adds an entry and a comma; ids 3 and 7 named A and B give "3,7," and
                // "A,B,".
                for (int i = 0; i < selectedArray.size(); i++) {
                    id += (selectedArray.keyAt(i) + ",");
                    name += (selectedArray.valueAt(i) + ",");
                }

                // The array has at least one entry here, so the cut removes exactly the final
                // comma and "3,7," becomes "3,7".
                if (!TextUtils.isEmpty(id)) {
                    id = id.substring(0, id.length() - 1);
                }

                if (!TextUtils.isEmpty(name)) {
                    name = name.substring(0, name.length() - 1);
                }

                Intent intentData = new Intent();
                // Uses the same two extra keys as the source id and name in ChooseChannelActivity.
                intentData.putExtra("2190AC0F", id);
                intentData.putExtra("4078FFEE7", name);
                setResult(SysKeys.CHOOSE_EXTRA_RESULT, intentData);
            }
        }

        finish();
    }

    @Override
    public void onInvestItemClick(int position, boolean checked) {
        CommodityCategoryItem item = currentResultList.get(position);
        if (checked) {
            selectedArray.append(item.getId(), item.getName());
        }
        else {
            selectedArray.remove(item.getId());
        }
    }
}
