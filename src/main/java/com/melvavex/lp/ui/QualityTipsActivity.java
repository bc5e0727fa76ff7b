/*
 * Shows a vertical list of quality categories fetched through BuyService and closes when its
 * button is tapped. onCreate sets the layout, binds the views, builds an empty adapter in
 * initView, then requests the category list by the Quality key. The service's success callback
 * puts the returned list into that same adapter and redraws it. The adapter must exist before the
 * request goes out, because the callback writes to it.
 */
package com.melvavex.lp.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.QualityListAdapter;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryListBean;
import com.melvavex.lp.enums.CategoryListEnum;
import com.melvavex.lp.services.BuyService;
import com.melvavex.resources.RedirectUtils;

import java.util.ArrayList;

public class QualityTipsActivity extends BaseActivity {

    @Bind(R.id.quality_tips_title)
    TextView qualityTipsTitle;
    @Bind(R.id.quality_tips_recycler_view)
    RecyclerView qualityTipsRecyclerView;
    @Bind(R.id.quality_tips_button)
    Button qualityTipsButton;

    private QualityListAdapter adapter;
    private BuyService buyService = new BuyService() {
        @Override
        protected void onRequestCategoryByKeySuccessful(CommodityCategoryListBean resultBean) {
            // A null result keeps the adapter's current data; the notify below still runs and
            // redraws the list unchanged.
            if (resultBean != null) {
                adapter.setmDataSource(resultBean.getCommodityCategoryList());

            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_tips);
        ButterKnife.bind(this);
        this.initView();
        this.buyService.getCategoryListByKey(this, CategoryListEnum.Quality.getKey());// 查询成色
    }

    private void initView() {
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        adapter = new QualityListAdapter(this, new ArrayList<>());
        qualityTipsRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        qualityTipsRecyclerView.setLayoutManager(manager);
    }

    @OnClick(R.id.quality_tips_button)
    public void onClick() {
        RedirectUtils.finishActivity(this);
    }
}
