/*
 * Shows another user's profile (name, avatar, follow state and a grid of their commodities) and
 * lets the viewer follow or unfollow them. onCreate binds the views, then init reads the intent
 * extras, fills the header and requests the commodity list from the service. The service's success
 * callback fills the grid and opens the commodity detail screen on item clicks. gzType is the
 * shared follow state: init sets it from the extras, and each follow click flips it along with the
 * label.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.FavoriteListAdapter;
import com.melvavex.lp.adapters.HomeEventAdapter;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.beans.nursing.HomeEventBean;
import com.melvavex.lp.beans.nursing.HomeEventItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.ui.CommodityDetailActivity;
import com.melvavex.lp.widgets.HeaderGridView;
import com.melvavex.resources.CircleImageView;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends BaseActivity {

    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.user_detail_view_head)
    CircleImageView userDetailViewHead;
    @Bind(R.id.user_detail_view_tv)
    TextView userDetailViewTv;
    @Bind(R.id.user_detail_view_gz)
    TextView userDetailViewGz;
    @Bind(R.id.user_detail_view_num)
    TextView userDetailViewNum;
    @Bind(R.id.user_detail_view_grid)
    HeaderGridView userDetailViewGrid;

    private HomeEventAdapter adapter = null;//适配器
    private List<HomeEventItem> mDataSource = new ArrayList<HomeEventItem>();//数据

    private String userId = "";
    // 1 关注 0 取消关注
    private int gzType;
    private String username = "";
    private String litpic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_detail_view);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Assumes the intent carries extras, because a null bundle makes the first getInt throw. A
     * missing "attent" key reads as 0, so the screen starts unfollowed and shows "关注她".
     */
    private void init() {
        Bundle bundle = this.getIntent().getExtras();
        gzType = bundle.getInt("attent", 0);
        userId = bundle.getString("userId");
        username = bundle.getString("username");
        litpic = bundle.getString("litpic");

        userDetailViewTv.setText(username);
        if (gzType == 0) {
            userDetailViewGz.setText("关注她");
        } else {
            userDetailViewGz.setText("取消关注");
        }
        GlideProcess.load(this, ImgRuleType.GeometricForWidth, litpic,
                R.mipmap.default_user_head, 0, 0, 0, userDetailViewHead);

        // Both branches pass the profiled user's id and the cached viewer id, including 0.
        int uid = UserDataCache.getCacheUserInfo().getUserId();
        if (uid != 0) {
            unrsingService.requestUserInfoCommodityList(this, userId, uid);
        } else {
            unrsingService.requestUserInfoCommodityList(this, userId, 0);
        }
    }

    @OnClick({R.id.return_ib, R.id.user_detail_view_gz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
            case R.id.user_detail_view_gz:
                int uid = UserDataCache.getCacheUserInfo().getUserId();
                // The label and gzType flip as soon as the request is sent, without waiting for
                // its callback, whose success handlers are empty. For example, state 0 sends a
                // follow request, shows "取消关注" and becomes 1. parseInt throws if userId is not a
                // decimal integer.
                if (gzType == 0) {
                    unrsingService.requestAttentionPeople(this, uid, Integer.parseInt(userId));
                    userDetailViewGz.setText("取消关注");
                    gzType = 1;
                } else {
                    unrsingService.requestMissAttentionPeople(this, uid, Integer.parseInt(userId));
                    userDetailViewGz.setText("关注她");
                    gzType = 0;
                }
                break;
        }
    }

    /**
     * 业务相关回调
     */
    private NursingService unrsingService = new NursingService() {

        @Override
        protected void onRequestAttentionPeopleSuccessful(AddAddressBean bean) {
        }

        @Override
        protected void onRequestUserInfoCommodityListSuccessful(HomeEventBean bean) {
            List<HomeEventItem> dataList = bean.getCommodityListByTypeId();
            mDataSource = dataList;

            adapter = new HomeEventAdapter(UserDetailActivity.this, mDataSource);
            userDetailViewGrid.setAdapter(adapter);
            adapter.notifyDataSetChanged();//数据适配

            userDetailViewNum.setText(dataList.size() + "件商品");

            //点击事件
            adapter.setOnItemViewClickListener(new FavoriteListAdapter.OnItemViewClickListener() {
                @Override
                public void onInvestItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // The commodity id string must parse as an int, or the click throws.
                    bundle.putInt("COMMODITY_ID", Integer.parseInt(mDataSource.get(position).getId()));
                    RedirectUtils.startActivity(UserDetailActivity.this, CommodityDetailActivity.class, bundle);
                }
            });
        }

        @Override
        protected void onRequestMissAttentionPeopleSuccessful(AddAddressBean bean) {
        }

        @Override
        protected void onRequestCompleted() {
        }
    };


}
