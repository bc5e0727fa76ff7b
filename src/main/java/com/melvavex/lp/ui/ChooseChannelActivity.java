/*
 * Lets the user pick one purchase source and one channel from two three-column grids and returns
 * both picks to the caller. onCreate binds the views, builds both adapters and then issues two
 * BuyService requests, one for each key. Each success callback fills only its own list and
 * adapter, so the responses can arrive in either order. Taps record the picked item's id and name
 * and tell that adapter which id to highlight. The right-hand title button checks that both picks
 * exist before returning four extras with CHOOSE_CHANNEL_AND_SOURCE_RESULT.
 */
package com.melvavex.lp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.ChannelListAdapter;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryItem;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryListBean;
import com.melvavex.lp.enums.CategoryListEnum;
import com.melvavex.lp.services.BuyService;
import com.melvavex.lp.widgets.GridSpacingItemDecoration;
import com.melvavex.lp.widgets.WrappableGridLayoutManager;
import com.melvavex.ypresources.SysKeys;

import java.util.ArrayList;
import java.util.List;

public class ChooseChannelActivity extends BaseAppCompatActivity {

    @Bind(R.id.common_title_bar_back_iv)
    ImageView commonTitleBarBackIv;
    @Bind(R.id.common_title_bar_title_tv)
    TextView commonTitleBarTitleTv;
    @Bind(R.id.common_title_bar_right_tv)
    TextView commonTitleBarRightTv;
    @Bind(R.id.choose_source_recycler_view)
    RecyclerView chooseSourceRecyclerView;
    @Bind(R.id.choose_channel_recycler_view)
    RecyclerView chooseChannelRecyclerView;

    /**
     * Two instances of the same adapter class, one for each grid; each has its own rows and its
     * own selected id.
     */
    private ChannelListAdapter sourceAdapter;
    private ChannelListAdapter channelAdapter;

    /**
     * Each list mirrors its adapter's rows, so a clicked position maps back to an item; a
     * successful response replaces the whole list.
     */
    private List<CommodityCategoryItem> currentSourceList;
    private List<CommodityCategoryItem> currentChannelList;

    //选择购入地
    private String sourceId;
    /**
     * Both stay null until a source cell is tapped, and each later tap overwrites them, so only
     * one source is kept.
     */
    private String sourceName;

    //选择的渠道
    private String channelId;
    /**
     * Same rule as the source pair: null until a channel cell is tapped, and only the latest tap
     * is kept.
     */
    private String channelName;

    /**
     * The two callbacks answer the two requests made in onCreate and write into separate lists and
     * adapters, so neither response disturbs the other.
     */
    private BuyService buyService = new BuyService() {
        @Override
        protected void onRequestCategoryByKeySuccessful(CommodityCategoryListBean resultBean) {
            if (resultBean != null) {
                if (resultBean.getCommodityCategoryList() != null) {
                    // clear then addAll keeps positions in currentSourceList aligned with the rows
                    // the adapter is about to show.
                    currentSourceList.clear();
                    currentSourceList.addAll(resultBean.getCommodityCategoryList());

                    sourceAdapter.setmDataSource(resultBean.getCommodityCategoryList());
                    sourceAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void onRequestChannelListSuccessful(CommodityCategoryListBean resultBean) {
            if (resultBean != null) {
                if (resultBean.getCommodityCategoryList() != null) {
                    currentChannelList.clear();
                    currentChannelList.addAll(resultBean.getCommodityCategoryList());

                    channelAdapter.setmDataSource(resultBean.getCommodityCategoryList());
                    channelAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_channel_layout);
        ButterKnife.bind(this);
        // initView must come first, because both callbacks use the lists and adapters it creates.
        initView();
        buyService.getCategoryListByKey(this, CategoryListEnum.BuyAddress.getKey());
        buyService.getChannelListByKey(this, CategoryListEnum.Channel.getKey());
    }

    private void initView() {
        commonTitleBarTitleTv.setText(getString(R.string.consign_choose_channel_title));
        commonTitleBarRightTv.setText(getString(R.string.consign_choose_channel_title_right));
        commonTitleBarRightTv.setVisibility(View.VISIBLE);

        currentSourceList = new ArrayList<>();
        sourceAdapter = new ChannelListAdapter(this, new ArrayList<CommodityCategoryItem>());
        sourceAdapter.setOnItemViewClickListener(new ChannelListAdapter.OnItemViewClickListener() {
            @Override
            public void onInvestItemClick(int position) {
                // Appending "" turns the id into a String, so id 12 becomes "12"; a null name
                // becomes the text "null".
                sourceId = currentSourceList.get(position).getId() + "";
                sourceName = currentSourceList.get(position).getName() + "";
                // The adapter is given the id, not the position, to mark the selected cell;
                // notifyDataSetChanged then redraws every cell against the new id.
                sourceAdapter.setSelectedItemId(sourceId);
                sourceAdapter.notifyDataSetChanged();
            }
        });
        chooseSourceRecyclerView.setAdapter(sourceAdapter);
        // Each grid gets its own layout manager, because a RecyclerView's layout manager cannot be
        // attached to two RecyclerViews at once.
        WrappableGridLayoutManager layoutManager = new WrappableGridLayoutManager(this, 3);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, 30, 30, true);
        chooseSourceRecyclerView.addItemDecoration(itemDecoration);
        chooseSourceRecyclerView.setLayoutManager(layoutManager);

        currentChannelList = new ArrayList<>();
        channelAdapter = new ChannelListAdapter(this, new ArrayList<CommodityCategoryItem>());
        channelAdapter.setOnItemViewClickListener(new ChannelListAdapter.OnItemViewClickListener() {
            @Override
            public void onInvestItemClick(int position) {
                channelId = currentChannelList.get(position).getId() + "";
                channelName = currentChannelList.get(position).getName() + "";
                channelAdapter.setSelectedItemId(channelId);
                channelAdapter.notifyDataSetChanged();
            }
        });
        chooseChannelRecyclerView.setAdapter(channelAdapter);
        WrappableGridLayoutManager clayoutManager = new WrappableGridLayoutManager(this, 3);
        GridSpacingItemDecoration citemDecoration = new GridSpacingItemDecoration(3, 30, 30, true);
        chooseChannelRecyclerView.addItemDecoration(citemDecoration);
        chooseChannelRecyclerView.setLayoutManager(clayoutManager);
    }

    @OnClick(R.id.common_title_bar_back_iv)
    public void onBackClick() {
        // Closes without setResult, so the caller receives the default canceled result and no
        // choices.
        finish();
    }

    @OnClick(R.id.common_title_bar_right_tv)
    public void onClick() {
        // The source is checked first, so with neither picked only the source prompt shows. The
        // screen stays open until both ids are set.
        if (TextUtils.isEmpty(sourceId)) {
            ToastUtils.showShort(this, "请选择购入地");
        }
        else if (TextUtils.isEmpty(channelId)) {
            ToastUtils.showShort(this, "请选择渠道");
        }
        else {
            // The four extras carry the id and name strings saved at tap time; the caller must
            // read them with these same keys.
            Intent intentData = new Intent();
            intentData.putExtra("2190AC0F", sourceId);
            intentData.putExtra("4078FFEE7", sourceName);
            intentData.putExtra("073A7BH9", channelId);
            intentData.putExtra("3413BBAB99", channelName);
            setResult(SysKeys.CHOOSE_CHANNEL_AND_SOURCE_RESULT, intentData);
            finish();
        }
    }
}
