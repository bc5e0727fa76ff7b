/*
 * Shows the user's saved commodities in a two-column grid. onCreate attaches an empty adapter,
 * then asks MineService for one page of favorites in refresh mode. The success callback either
 * fills the adapter or swaps in the empty-state layout. Tapping an item opens
 * CommodityDetailActivity with that item's id, and the return button closes the screen.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.logger.Logger;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.FavoriteListAdapter;
import com.melvavex.lp.beans.mine.MyCollectCommodityBean;
import com.melvavex.lp.beans.mine.MyCollectCommodityListBean;
import com.melvavex.lp.caches.UserCacheInfo;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.ui.CommodityDetailActivity;
import com.melvavex.lp.widgets.GridSpacingItemDecoration;
import com.melvavex.resources.RedirectUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的收藏
 */
public class FavoriteActivity extends BaseAppCompatActivity implements FavoriteListAdapter.OnItemViewClickListener {

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.favorite_list_recyclerView)
    RecyclerView favoriteListRecyclerView;
    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;

    private FavoriteListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Starts in refresh mode, so the first response either replaces the grid contents or shows
        // the empty layout.
        requestList(ListStateEnum.Refresh.getValue());
    }


    private void initView() {
        subjectTv.setText("我的收藏");
        // Starts with an empty list so the grid can be attached before any data arrives.
        adapter = new FavoriteListAdapter(new ArrayList<MyCollectCommodityBean>(), this);

        favoriteListRecyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        favoriteListRecyclerView.setLayoutManager(layoutManager);
        // The first argument, 2, matches the layout manager's span count.
        favoriteListRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, 20, false));
    }

    private void requestList(String reqKey) {
        try {
            HashMap<String, Object> selectedPara = new HashMap<>();
            // currPageIndex is inherited and chooses which page is requested, at ten items per
            // page.
            selectedPara.put("pageNumber", String.valueOf(currPageIndex));
            selectedPara.put("pageSize", "10");
            // Token and follwersId both come from the cached user. If getCacheUserInfo returns
            // null, the exception is caught below and no request is sent.
            selectedPara.put("token", UserDataCache.getCacheUserInfo().getToken());
            UserCacheInfo userCacheInfo = UserDataCache.getCacheUserInfo();
            int userId = userCacheInfo.getUserId();
            if (userId + "" != null) {
                selectedPara.put("follwersId", userId + "");
            }
            // reqKey is sent along with the request; the success callback compares its own reqKey
            // with Refresh to decide how to update the grid.
            mineService.getMyCollectCommodity(this, selectedPara, reqKey);
        } catch (Exception ex) {
            // Any exception while building or sending the request is only logged, and the grid
            // stays as it was.
            Logger.L.error("request platform list error:", ex);
        }
    }

    private MineService mineService = new MineService() {
        @Override
        protected void MyCollectCommoditySuccessful(MyCollectCommodityListBean resultBean, String reqKey) {
            super.MyCollectCommoditySuccessful(resultBean, reqKey);
            // Only refresh responses change the screen; for any other key a message is only
            // logged, so later pages are not appended here.
            if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                //刷新
                if (resultBean.getCommodityListByTypeId().size() > 0) {
                    favoriteListRecyclerView.setVisibility(View.VISIBLE);
                    favoriteNoneLayout.setVisibility(View.GONE);
                    // The response list becomes the adapter's source, and onInvestItemClick later
                    // reads tapped positions from it.
                    adapter.setmDataSource(resultBean.getCommodityListByTypeId());
                    adapter.notifyDataSetChanged();
                } else {

                    Log.i("no data", "true");
                    favoriteListRecyclerView.setVisibility(View.GONE);
                    favoriteNoneLayout.setVisibility(View.VISIBLE);
                }
            } else {
                //加载更多
                Log.i("no refresh", "true");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and sets the bound view fields back to null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onInvestItemClick(int position) {
        Bundle bundle = new Bundle();
        // Looks up the tapped item in the adapter's current list and passes its id under
        // COMMODITY_ID.
        bundle.putInt("COMMODITY_ID", adapter.getmDataSource().get(position).getId());
        RedirectUtils.startActivity(this, CommodityDetailActivity.class, bundle);

    }

    @OnClick(R.id.return_ib)
    public void onClick() {
        RedirectUtils.finishActivity(this);
    }
}
